/*
 * Builds StandingsCategoriesViewModel instances for Dagger from a single Application provider.
 * Each get() call resolves the provider and passes the result to newInstance, so every call
 * returns a new view model.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StandingsCategoriesViewModel_Factory implements Factory<StandingsCategoriesViewModel> {
  private final Provider<Application> applicationProvider;

  public StandingsCategoriesViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StandingsCategoriesViewModel get() {
    // The Application is resolved at call time, not when the factory is built.
    return newInstance(applicationProvider.get());
  }

  /**
   * Wraps the given provider without calling it.
   */
  public static StandingsCategoriesViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new StandingsCategoriesViewModel_Factory(applicationProvider);
  }

  public static StandingsCategoriesViewModel newInstance(Application application) {
    return new StandingsCategoriesViewModel(application);
  }
}
