/*
 * Supplies a Retrofit instance built by NetworkModule.INSTANCE.provideFlyRetrofit from a
 * FantasySharedPref and an OkHttpClient. Both are drawn from providers on each request, and a null
 * result from the module is rejected.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFlyRetrofitFactory implements Factory<Retrofit> {
    private final Provider<FantasySharedPref> prefProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideFlyRetrofitFactory(Provider<FantasySharedPref> prefProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.prefProvider = prefProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Nothing is cached, so each get() asks both providers again and makes a fresh module
        // call.
        return provideFlyRetrofit(prefProvider.get(), okHttpClientProvider.get());
    }

    public static NetworkModule_ProvideFlyRetrofitFactory create(Provider<FantasySharedPref> prefProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideFlyRetrofitFactory(prefProvider, okHttpClientProvider);
    }

    public static Retrofit provideFlyRetrofit(FantasySharedPref pref, OkHttpClient okHttpClient) {
        // Throws a NullPointerException if provideFlyRetrofit returns null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFlyRetrofit(pref, okHttpClient));
    }
}
