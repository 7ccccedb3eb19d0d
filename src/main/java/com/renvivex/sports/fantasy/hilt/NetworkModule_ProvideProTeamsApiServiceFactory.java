/*
 * Builds a ProTeamsService for Dagger from a Retrofit instance. get() pulls the Retrofit from its
 * Provider and passes it to the static provideProTeamsApiService, which calls the module's method
 * on NetworkModule.INSTANCE and throws if that method returns null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.proteams.ProTeamsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideProTeamsApiServiceFactory implements Factory<ProTeamsService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProTeamsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProTeamsService get() {
    // No instance is kept here, so each get() asks the provider again and calls the module again.
    return provideProTeamsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProTeamsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProTeamsApiServiceFactory(retrofitProvider);
  }

  public static ProTeamsService provideProTeamsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProTeamsApiService(retrofit));
  }
}
