/*
 * Presents the worker factory as the assisted factory interface that the dependency graph hands
 * out. create(Context, WorkerParameters) passes both runtime arguments to the wrapped factory's
 * get, which adds the injected dependency. The two static methods wrap one fixed instance as a
 * Provider.
 */
package com.renvivex.sports.fantasy.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AudienceManagerUpdateWorker_AssistedFactory that HiltWorkerFactory calls; it hands on to AudienceManagerUpdateWorker_Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudienceManagerUpdateWorker_AssistedFactory_Impl implements AudienceManagerUpdateWorker_AssistedFactory {
  // Holds the injected dependencies; this class only forwards to it.
  private final AudienceManagerUpdateWorker_Factory delegateFactory;

  AudienceManagerUpdateWorker_AssistedFactory_Impl(AudienceManagerUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AudienceManagerUpdateWorker create(Context context, WorkerParameters workerParams) {
    // Every call builds a new worker; nothing is cached here.
    return delegateFactory.get(context, workerParams);
  }

  // Each get() on the returned provider yields the same single instance.
  public static Provider<AudienceManagerUpdateWorker_AssistedFactory> create(AudienceManagerUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AudienceManagerUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  // Same as create, but typed as dagger.internal.Provider.
  public static dagger.internal.Provider<AudienceManagerUpdateWorker_AssistedFactory> createFactoryProvider(
      AudienceManagerUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AudienceManagerUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
