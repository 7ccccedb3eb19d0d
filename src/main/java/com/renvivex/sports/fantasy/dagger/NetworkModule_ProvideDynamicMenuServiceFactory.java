/*
 * Static Dagger entry that has a NetworkModule turn the given Retrofit into a DynamicMenuService.
 * Preconditions throws if the module returns null.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.repository.DynamicMenuService;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDynamicMenuServiceFactory {
  public static DynamicMenuService provideDynamicMenuService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicMenuService(retrofit));
  }
}
