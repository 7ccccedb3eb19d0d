/*
 * Creates the pro-teams preferences DataStore from an application Context. get() resolves the
 * Context on each call and routes it through the static method to the module. A null result is
 * rejected with NullPointerException by checkNotNullFromProvides, and the factory keeps no store
 * between calls.
 */
package com.renvivex.sports.fantasy.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesProTeamsDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesProTeamsDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providesProTeamsDataStore(appContextProvider.get());
  }

  public static AppModule_ProvidesProTeamsDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesProTeamsDataStoreFactory(appContextProvider);
  }

  public static DataStore<Preferences> providesProTeamsDataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesProTeamsDataStore(appContext));
  }
}
