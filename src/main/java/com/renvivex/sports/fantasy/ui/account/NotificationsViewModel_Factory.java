/*
 * Builds NotificationsViewModel instances from an Application and a FantasySharedPref supplied by
 * Dagger providers. create or the constructor stores the two providers. get asks each provider for
 * a value and passes both to newInstance, which calls the constructor. newInstance can also be
 * used with values already in hand.
 */
package com.renvivex.sports.fantasy.ui.account;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public NotificationsViewModel_Factory(Provider<Application> appProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.appProvider = appProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Builds a fresh view model on every call; only the arguments may be shared, depending on each
    // provider's scope.
    return newInstance(appProvider.get(), fantasySharedPrefProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<Application> appProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new NotificationsViewModel_Factory(appProvider, fantasySharedPrefProvider);
  }

  public static NotificationsViewModel newInstance(Application app,
      FantasySharedPref fantasySharedPref) {
    return new NotificationsViewModel(app, fantasySharedPref);
  }
}
