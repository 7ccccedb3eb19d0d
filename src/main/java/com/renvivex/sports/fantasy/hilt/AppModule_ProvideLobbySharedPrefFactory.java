/*
 * Produces a LobbyPref from a preferences DataStore. get() resolves the store from its provider
 * and the static method forwards it to the module. checkNotNullFromProvides turns a null result
 * from the module into a NullPointerException.
 */
package com.renvivex.sports.fantasy.hilt;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.renvivex.sports.fantasy.ui.lobby.LobbyPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideLobbySharedPrefFactory implements Factory<LobbyPref> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppModule_ProvideLobbySharedPrefFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LobbyPref get() {
    // The store is fetched again on each call; whether one instance is shared depends on how the
    // provider behaves, not on this factory.
    return provideLobbySharedPref(dataStoreProvider.get());
  }

  public static AppModule_ProvideLobbySharedPrefFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideLobbySharedPrefFactory(dataStoreProvider);
  }

  public static LobbyPref provideLobbySharedPref(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLobbySharedPref(dataStore));
  }
}
