/*
 * Creates an AdviceService from a Retrofit instance through NetworkModule's INSTANCE. get()
 * resolves the Retrofit from its provider on each call and passes it on. The static method applies
 * checkNotNullFromProvides, which throws NullPointerException if the module returns null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.advice.AdviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAdviceApiServiceFactory implements Factory<AdviceService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAdviceApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdviceService get() {
    return provideAdviceApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAdviceApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAdviceApiServiceFactory(retrofitProvider);
  }

  public static AdviceService provideAdviceApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdviceApiService(retrofit));
  }
}
