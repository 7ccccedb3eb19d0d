/*
 * Static Dagger entry that has a NetworkModule derive the FlyService from the given Retrofit. If
 * the module returns null, Preconditions throws.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.repository.FlyService;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFlyService$app_releaseFactory {
  public static FlyService provideFlyService$app_release(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlyService$app_release(retrofit));
  }
}
