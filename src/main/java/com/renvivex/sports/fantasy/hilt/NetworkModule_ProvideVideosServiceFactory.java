/*
 * Makes the KtVideosService for Dagger from Retrofit. get() obtains Retrofit from its Provider and
 * passes it to the static provideVideosService, which calls the module's provideVideosService and
 * throws if the value is null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.KtVideosService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVideosServiceFactory implements Factory<KtVideosService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVideosServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KtVideosService get() {
    // Retrofit and the module are consulted again on each call, because no service is kept here.
    return provideVideosService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideVideosServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVideosServiceFactory(retrofitProvider);
  }

  public static KtVideosService provideVideosService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVideosService(retrofit));
  }
}
