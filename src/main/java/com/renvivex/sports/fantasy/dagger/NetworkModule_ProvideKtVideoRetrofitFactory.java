/*
 * Supplies a Retrofit to the Dagger graph by taking an OkHttpClient from okHttpClientProvider and
 * passing it to NetworkModule.provideKtVideoRetrofit. The static create and provideKtVideoRetrofit
 * methods let a component build this factory or call the module method directly.
 */
package com.renvivex.sports.fantasy.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKtVideoRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideKtVideoRetrofitFactory(NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // The client is taken from its provider on every get(), before the module method runs.
        return provideKtVideoRetrofit(module, okHttpClientProvider.get());
    }

    public static NetworkModule_ProvideKtVideoRetrofitFactory create(NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideKtVideoRetrofitFactory(module, okHttpClientProvider);
    }

    public static Retrofit provideKtVideoRetrofit(NetworkModule instance,
            OkHttpClient okHttpClient) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so no null Retrofit reaches callers.
        return Preconditions.checkNotNullFromProvides(instance.provideKtVideoRetrofit(okHttpClient));
    }
}
