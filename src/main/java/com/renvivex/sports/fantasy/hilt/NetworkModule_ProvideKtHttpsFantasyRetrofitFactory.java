/*
 * Supplies a Retrofit instance from a Moshi, a FantasySharedPref and an OkHttpClient, each read
 * from its own provider. They are passed to NetworkModule.INSTANCE.provideKtHttpsFantasyRetrofit.
 * The result is the same Retrofit type that the service factories in this package take as input,
 * and it is null-checked.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKtHttpsFantasyRetrofitFactory implements Factory<Retrofit> {
    private final Provider<Moshi> moshiProvider;
    private final Provider<FantasySharedPref> prefProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideKtHttpsFantasyRetrofitFactory(Provider<Moshi> moshiProvider, Provider<FantasySharedPref> prefProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.moshiProvider = moshiProvider;
        this.prefProvider = prefProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Queries the Moshi, preference and client providers in that order on every call, with no
        // caching in this class.
        return provideKtHttpsFantasyRetrofit(moshiProvider.get(), prefProvider.get(), okHttpClientProvider.get());
    }

    public static NetworkModule_ProvideKtHttpsFantasyRetrofitFactory create(Provider<Moshi> moshiProvider, Provider<FantasySharedPref> prefProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideKtHttpsFantasyRetrofitFactory(moshiProvider, prefProvider, okHttpClientProvider);
    }

    public static Retrofit provideKtHttpsFantasyRetrofit(Moshi moshi, FantasySharedPref pref, OkHttpClient okHttpClient) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException instead
        // of returning it.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKtHttpsFantasyRetrofit(moshi, pref, okHttpClient));
    }
}
