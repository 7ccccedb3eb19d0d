/*
 * Turns a Retrofit instance into the ResearchService for Dagger. get() takes Retrofit from its
 * Provider and passes it to the static provideResearchApiService, which asks
 * NetworkModule.INSTANCE for the service and throws if the module returns null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.research.ResearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideResearchApiServiceFactory implements Factory<ResearchService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideResearchApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResearchService get() {
    // Nothing is cached, so every get() resolves Retrofit and builds through the module again.
    return provideResearchApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideResearchApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideResearchApiServiceFactory(retrofitProvider);
  }

  public static ResearchService provideResearchApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideResearchApiService(retrofit));
  }
}
