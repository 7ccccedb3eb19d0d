/*
 * Yields the lobby preferences DataStore by resolving an application Context from its provider and
 * handing it to the module through the static method. Nothing is cached here, so every get() call
 * repeats the module call. checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package com.renvivex.sports.fantasy.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLobbyDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesLobbyDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providesLobbyDataStore(appContextProvider.get());
  }

  public static AppModule_ProvidesLobbyDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesLobbyDataStoreFactory(appContextProvider);
  }

  public static DataStore<Preferences> providesLobbyDataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLobbyDataStore(appContext));
  }
}
