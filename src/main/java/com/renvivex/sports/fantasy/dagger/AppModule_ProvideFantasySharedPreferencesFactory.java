/*
 * Static Dagger entry that has the given AppModule build a FantasySharedPref for the passed
 * Application, throwing rather than returning null.
 */
package com.renvivex.sports.fantasy.dagger;

import android.app.Application;
import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Preconditions;

public final class AppModule_ProvideFantasySharedPreferencesFactory {
  public static FantasySharedPref provideFantasySharedPreferences(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideFantasySharedPreferences(app));
  }
}
