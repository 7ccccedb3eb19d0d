/*
 * Static Dagger entry that has a NetworkModule build the dynamic menu Retrofit on the given
 * OkHttpClient, rejecting a null result.
 */
package com.renvivex.sports.fantasy.dagger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDynamicMenuRetrofitFactory {
  public static Retrofit provideDynamicMenuRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicMenuRetrofit(okHttpClient));
  }
}
