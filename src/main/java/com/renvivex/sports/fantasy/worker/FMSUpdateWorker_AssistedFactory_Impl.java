/*
 * Presents FMSUpdateWorker_Factory as FMSUpdateWorker_AssistedFactory. Its create(Context,
 * WorkerParameters) forwards to the wrapped factory's get, which supplies FantasySharedPref. The
 * static methods wrap one instance as a Provider for the dependency graph.
 */
package com.renvivex.sports.fantasy.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The FMSUpdateWorker_AssistedFactory that HiltWorkerFactory calls; it hands on to FMSUpdateWorker_Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FMSUpdateWorker_AssistedFactory_Impl implements FMSUpdateWorker_AssistedFactory {
  // The wrapped factory that does all the building.
  private final FMSUpdateWorker_Factory delegateFactory;

  FMSUpdateWorker_AssistedFactory_Impl(FMSUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FMSUpdateWorker create(Context context, WorkerParameters workerParams) {
    // Returns a new worker on each call.
    return delegateFactory.get(context, workerParams);
  }

  // The provider always returns this one wrapped instance.
  public static Provider<FMSUpdateWorker_AssistedFactory> create(FMSUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FMSUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  // Same as create, but typed as dagger.internal.Provider.
  public static dagger.internal.Provider<FMSUpdateWorker_AssistedFactory> createFactoryProvider(
      FMSUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FMSUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
