/*
 * Creates the global preferences DataStore from an application Context supplied by a provider.
 * get() resolves the Context on each call and passes it to the static method, which calls the
 * module and turns a null result into a NullPointerException. The factory holds only the Context
 * provider, never a store.
 */
package com.renvivex.sports.fantasy.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesGlobalDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesGlobalDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providesGlobalDataStore(appContextProvider.get());
  }

  public static AppModule_ProvidesGlobalDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesGlobalDataStoreFactory(appContextProvider);
  }

  public static DataStore<Preferences> providesGlobalDataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGlobalDataStore(appContext));
  }
}
