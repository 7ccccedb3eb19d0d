/*
 * Static Dagger entry that has a NetworkModule build a Retrofit from the given Moshi,
 * FantasySharedPref and OkHttpClient. Preconditions throws when the module returns null.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideKtHttpsFantasyRetrofitFactory {
  public static Retrofit provideKtHttpsFantasyRetrofit(NetworkModule instance, Moshi moshi, FantasySharedPref pref, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideKtHttpsFantasyRetrofit(moshi, pref, okHttpClient));
  }
}
