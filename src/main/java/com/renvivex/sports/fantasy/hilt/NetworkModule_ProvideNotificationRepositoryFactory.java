/*
 * Supplies a NotificationsRepository from four provided values: a Context, a DataStore of
 * Preferences, a NotificationsService and a FantasySharedPref. They are passed to
 * NetworkModule.INSTANCE.provideNotificationRepository, and the result is null-checked. It is the
 * only repository factory here that takes a plain Context instead of an Application, and the only
 * one that takes a DataStore.
 */
package com.renvivex.sports.fantasy.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository;
import com.renvivex.sports.fantasy.repository.notifications.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideNotificationRepositoryFactory implements Factory<NotificationsRepository> {
    private final Provider<Context> appContextProvider;
    private final Provider<DataStore<Preferences>> dataStoreProvider;
    private final Provider<NotificationsService> apiServiceProvider;
    private final Provider<FantasySharedPref> prefProvider;

    public NetworkModule_ProvideNotificationRepositoryFactory(Provider<Context> appContextProvider, Provider<DataStore<Preferences>> dataStoreProvider, Provider<NotificationsService> apiServiceProvider, Provider<FantasySharedPref> prefProvider) {
        this.appContextProvider = appContextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.prefProvider = prefProvider;
    }

    @Override
    public NotificationsRepository get() {
        // Each call queries the context, data store, service and preference providers in that
        // order and stores nothing, so reuse of the DataStore or repository depends on the
        // providers themselves.
        return provideNotificationRepository(appContextProvider.get(), dataStoreProvider.get(), apiServiceProvider.get(), prefProvider.get());
    }

    public static NetworkModule_ProvideNotificationRepositoryFactory create(Provider<Context> appContextProvider, Provider<DataStore<Preferences>> dataStoreProvider, Provider<NotificationsService> apiServiceProvider, Provider<FantasySharedPref> prefProvider) {
        return new NetworkModule_ProvideNotificationRepositoryFactory(appContextProvider, dataStoreProvider, apiServiceProvider, prefProvider);
    }

    public static NotificationsRepository provideNotificationRepository(Context appContext, DataStore<Preferences> dataStore, NotificationsService apiService, FantasySharedPref pref) {
        // A null repository from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationRepository(appContext, dataStore, apiService, pref));
    }
}
