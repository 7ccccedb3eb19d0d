/*
 * Builds a NotificationsService from a Retrofit supplied by one provider, through
 * NetworkModule.INSTANCE.provideNotificationsApiService. That service type is one of the four
 * inputs to the NotificationsRepository factory.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.repository.notifications.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNotificationsApiServiceFactory implements Factory<NotificationsService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideNotificationsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NotificationsService get() {
        // The Retrofit is read from its provider on every call, with no caching in this class.
        return provideNotificationsApiService(retrofitProvider.get());
    }

    public static NetworkModule_ProvideNotificationsApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideNotificationsApiServiceFactory(retrofitProvider);
    }

    public static NotificationsService provideNotificationsApiService(Retrofit retrofit) {
        // Throws a NullPointerException if the module returns a null service.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationsApiService(retrofit));
    }
}
