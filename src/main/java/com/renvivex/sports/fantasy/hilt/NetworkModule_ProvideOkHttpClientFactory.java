/*
 * Supplies an OkHttpClient built by NetworkModule.INSTANCE.provideOkHttpClient from an Application
 * and a FantasySharedPref. OkHttpClient is the type that the three Retrofit factories in this
 * package request from their providers.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<Application> appProvider;
    private final Provider<FantasySharedPref> prefProvider;

    public NetworkModule_ProvideOkHttpClientFactory(Provider<Application> appProvider, Provider<FantasySharedPref> prefProvider) {
        this.appProvider = appProvider;
        this.prefProvider = prefProvider;
    }

    @Override
    public OkHttpClient get() {
        // The application provider is read before the preference provider, and both are read on
        // every call because this class keeps no instance.
        return provideOkHttpClient(appProvider.get(), prefProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(Provider<Application> appProvider, Provider<FantasySharedPref> prefProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(appProvider, prefProvider);
    }

    public static OkHttpClient provideOkHttpClient(Application app, FantasySharedPref pref) {
        // A null client from the module raises a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(app, pref));
    }
}
