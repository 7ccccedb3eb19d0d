/*
 * Produces the notifications preferences DataStore from an application Context. get() fetches the
 * Context from its provider and calls the static method, which asks the module for the store and
 * passes the result through checkNotNullFromProvides, so a null store fails immediately. The
 * factory stores only the provider and keeps no DataStore between calls.
 */
package com.renvivex.sports.fantasy.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNotificationsDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesNotificationsDataStoreFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providesNotificationsDataStore(appContextProvider.get());
  }

  public static AppModule_ProvidesNotificationsDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesNotificationsDataStoreFactory(appContextProvider);
  }

  public static DataStore<Preferences> providesNotificationsDataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNotificationsDataStore(appContext));
  }
}
