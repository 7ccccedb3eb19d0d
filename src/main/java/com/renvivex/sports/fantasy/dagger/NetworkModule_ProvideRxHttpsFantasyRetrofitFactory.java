/*
 * Builds the Retrofit instance for the fantasy service. It pulls a Moshi, a FantasySharedPref and
 * an OkHttpClient from their providers and passes them to the module's
 * provideRxHttpsFantasyRetrofit. The providers are stored at construction but only resolved inside
 * get. The static methods let a caller either wrap the providers with create or call the module
 * directly with values it already has.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRxHttpsFantasyRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<FantasySharedPref> prefProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRxHttpsFantasyRetrofitFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<FantasySharedPref> prefProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.prefProvider = prefProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get asks all three providers, in the order Moshi, pref, client, so whether those
    // objects are shared or new depends on the providers passed in.
    return provideRxHttpsFantasyRetrofit(module, moshiProvider.get(), prefProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRxHttpsFantasyRetrofitFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<FantasySharedPref> prefProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRxHttpsFantasyRetrofitFactory(module, moshiProvider, prefProvider, okHttpClientProvider);
  }

  public static Retrofit provideRxHttpsFantasyRetrofit(NetworkModule instance, Moshi moshi,
      FantasySharedPref pref, OkHttpClient okHttpClient) {
    // Any null Retrofit from the module throws a NullPointerException with this message before it
    // can reach a consumer.
    return Preconditions.checkNotNull(instance.provideRxHttpsFantasyRetrofit(moshi, pref, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
