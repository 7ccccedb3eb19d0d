/*
 * Turns a Retrofit taken from its provider into an RxFantasyService by calling the module's
 * provideRxHttpsFantasyService. The service is therefore built on whichever Retrofit the graph
 * binds.
 */
package com.renvivex.sports.fantasy.dagger;

import com.renvivex.sports.fantasy.repository.RxFantasyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRxHttpsFantasyServiceFactory implements Factory<RxFantasyService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRxHttpsFantasyServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RxFantasyService get() {
    // The Retrofit is looked up on every call rather than held, so any reuse comes only from the
    // provider passed in.
    return provideRxHttpsFantasyService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRxHttpsFantasyServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRxHttpsFantasyServiceFactory(module, retrofitProvider);
  }

  public static RxFantasyService provideRxHttpsFantasyService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRxHttpsFantasyService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
