/*
 * Static Dagger entry that has a NetworkModule build a Retrofit from FantasySharedPref and the
 * given OkHttpClient. A null result throws.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.FantasySharedPref;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFlyRetrofitFactory {
  public static Retrofit provideFlyRetrofit(NetworkModule instance, FantasySharedPref pref, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlyRetrofit(pref, okHttpClient));
  }
}
