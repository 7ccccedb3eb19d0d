/*
 * Turns a Retrofit instance from its single provider into a FlyService through
 * NetworkModule.INSTANCE.provideFlyService$app_release. The result is null-checked.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.FlyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFlyService$app_releaseFactory implements Factory<FlyService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideFlyService$app_releaseFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FlyService get() {
        // Which Retrofit is used is decided entirely by the provider passed to create or the
        // constructor, because this class binds none itself.
        return provideFlyService$app_release(retrofitProvider.get());
    }

    public static NetworkModule_ProvideFlyService$app_releaseFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideFlyService$app_releaseFactory(retrofitProvider);
    }

    public static FlyService provideFlyService$app_release(Retrofit retrofit) {
        // A null service from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFlyService$app_release(retrofit));
    }
}
