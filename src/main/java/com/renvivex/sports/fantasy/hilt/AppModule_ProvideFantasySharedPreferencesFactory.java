/*
 * Builds a FantasySharedPref by taking a preferences DataStore from its provider and passing it to
 * the module's provide method. get() resolves the DataStore on each call and hands it to the
 * static method, which callers can also use directly. checkNotNullFromProvides turns a null result
 * from the module into a NullPointerException instead of returning it.
 */
package com.renvivex.sports.fantasy.hilt;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideFantasySharedPreferencesFactory implements Factory<FantasySharedPref> {
  /**
   * Source of the DataStore, read once per get() call and never at construction.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppModule_ProvideFantasySharedPreferencesFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FantasySharedPref get() {
    return provideFantasySharedPreferences(dataStoreProvider.get());
  }

  public static AppModule_ProvideFantasySharedPreferencesFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideFantasySharedPreferencesFactory(dataStoreProvider);
  }

  public static FantasySharedPref provideFantasySharedPreferences(
      DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFantasySharedPreferences(dataStore));
  }
}
