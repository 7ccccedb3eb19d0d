/*
 * Supplies a Retrofit instance built by NetworkModule.INSTANCE.provideKtVideoRetrofit. Unlike the
 * other Retrofit factories here, its only input is an OkHttpClient; it takes no preferences or
 * Moshi.
 */
package com.renvivex.sports.fantasy.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKtVideoRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideKtVideoRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Each call reads the client provider once and makes a fresh module call, with nothing
        // cached here.
        return provideKtVideoRetrofit(okHttpClientProvider.get());
    }

    public static NetworkModule_ProvideKtVideoRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideKtVideoRetrofitFactory(okHttpClientProvider);
    }

    public static Retrofit provideKtVideoRetrofit(OkHttpClient okHttpClient) {
        // A null Retrofit from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKtVideoRetrofit(okHttpClient));
    }
}
