/*
 * Creates a DataTableService from a Retrofit instance through NetworkModule's INSTANCE. Each get()
 * call fetches the Retrofit from its provider and runs the module method again.
 * checkNotNullFromProvides rejects a null service with a NullPointerException.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.datatable.DataTableService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDataTableApiServiceFactory implements Factory<DataTableService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDataTableApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataTableService get() {
    return provideDataTableApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDataTableApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDataTableApiServiceFactory(retrofitProvider);
  }

  /**
   * Usable directly when a Retrofit is already at hand, with the same null check as get().
   */
  public static DataTableService provideDataTableApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDataTableApiService(retrofit));
  }
}
