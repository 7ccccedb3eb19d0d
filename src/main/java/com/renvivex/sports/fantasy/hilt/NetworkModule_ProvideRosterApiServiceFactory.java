/*
 * Creates the RosterService for Dagger out of a Retrofit instance. get() resolves Retrofit through
 * its Provider and routes it to the static provideRosterApiService, which calls the module method
 * and throws when the module gives back null.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.roster.RosterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRosterApiServiceFactory implements Factory<RosterService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRosterApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RosterService get() {
    // Each call goes back to the provider and the module, because no service is held in this
    // factory.
    return provideRosterApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRosterApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRosterApiServiceFactory(retrofitProvider);
  }

  public static RosterService provideRosterApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRosterApiService(retrofit));
  }
}
