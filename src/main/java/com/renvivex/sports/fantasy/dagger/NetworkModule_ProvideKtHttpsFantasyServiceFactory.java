/*
 * Static Dagger entry that has a NetworkModule turn the given Retrofit into a KtFantasyService,
 * throwing if the module returns null.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.repository.KtFantasyService;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideKtHttpsFantasyServiceFactory {
  public static KtFantasyService provideKtHttpsFantasyService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideKtHttpsFantasyService(retrofit));
  }
}
