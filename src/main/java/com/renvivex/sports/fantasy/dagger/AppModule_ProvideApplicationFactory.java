/*
 * Hands Dagger the Application kept by an AppModule. create wraps one module, each get asks that
 * module again, and Preconditions throws instead of passing on a null result.
 */
package com.renvivex.sports.fantasy.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNullFromProvides(module.provideApplication());
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
