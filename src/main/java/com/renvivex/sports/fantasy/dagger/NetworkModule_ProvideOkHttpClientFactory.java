/*
 * Builds the OkHttpClient from an Application and a FantasySharedPref, each taken from its own
 * provider, by delegating to NetworkModule.provideOkHttpClient. This client is the input the
 * Retrofit factory consumes, so it starts the network chain. get() resolves both dependencies, app
 * first and then pref, before the module call.
 */
package com.renvivex.sports.fantasy.dagger;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<Application> appProvider;

    private final Provider<FantasySharedPref> prefProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
            Provider<Application> appProvider, Provider<FantasySharedPref> prefProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.prefProvider = prefProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module, appProvider.get(), prefProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
            Provider<Application> appProvider, Provider<FantasySharedPref> prefProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, appProvider, prefProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Application app,
            FantasySharedPref pref) {
        // A null from the module method becomes a NullPointerException here rather than reaching
        // the Retrofit factory.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(app, pref));
    }
}
