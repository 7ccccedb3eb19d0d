/*
 * Creates the fantasy-settings preferences DataStore from an application Context. get() obtains
 * the Context from its provider and delegates to the static method, which calls the module and
 * rejects a null store with NullPointerException. Each get() call runs the module method again,
 * because the factory keeps no store of its own.
 */
package com.renvivex.sports.fantasy.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFantasySettingsDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesFantasySettingsDataStoreFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providesFantasySettingsDataStore(appContextProvider.get());
  }

  public static AppModule_ProvidesFantasySettingsDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesFantasySettingsDataStoreFactory(appContextProvider);
  }

  public static DataStore<Preferences> providesFantasySettingsDataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFantasySettingsDataStore(appContext));
  }
}
