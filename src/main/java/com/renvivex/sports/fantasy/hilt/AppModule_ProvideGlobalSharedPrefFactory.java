/*
 * Turns a preferences DataStore into a GlobalSharedPref by asking the provider for the store each
 * time get() runs and handing it to the module's method. The static form lets callers supply the
 * store directly. Both routes end in checkNotNullFromProvides, which throws NullPointerException
 * if the module yields null.
 */
package com.renvivex.sports.fantasy.hilt;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.renvivex.sports.fantasy.GlobalSharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideGlobalSharedPrefFactory implements Factory<GlobalSharedPref> {
  /**
   * Resolved lazily inside get(), so building the factory does not create the DataStore.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppModule_ProvideGlobalSharedPrefFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GlobalSharedPref get() {
    return provideGlobalSharedPref(dataStoreProvider.get());
  }

  public static AppModule_ProvideGlobalSharedPrefFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideGlobalSharedPrefFactory(dataStoreProvider);
  }

  public static GlobalSharedPref provideGlobalSharedPref(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGlobalSharedPref(dataStore));
  }
}
