/*
 * Presents LobbyWorker_Factory as LobbyWorker_AssistedFactory. create(Context, WorkerParameters)
 * forwards to that factory's get, which adds the shared-preferences and repository dependencies.
 * The static methods wrap one instance as a Provider.
 */
package com.renvivex.sports.fantasy.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The LobbyWorker_AssistedFactory that HiltWorkerFactory calls; it hands on to LobbyWorker_Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LobbyWorker_AssistedFactory_Impl implements LobbyWorker_AssistedFactory {
  // All building is delegated to this factory.
  private final LobbyWorker_Factory delegateFactory;

  LobbyWorker_AssistedFactory_Impl(LobbyWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LobbyWorker create(Context context, WorkerParameters workerParams) {
    // A new LobbyWorker is built for each call.
    return delegateFactory.get(context, workerParams);
  }

  // Each get() on the provider returns this same instance.
  public static Provider<LobbyWorker_AssistedFactory> create(LobbyWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LobbyWorker_AssistedFactory_Impl(delegateFactory));
  }

  // Identical to create, typed as dagger.internal.Provider.
  public static dagger.internal.Provider<LobbyWorker_AssistedFactory> createFactoryProvider(
      LobbyWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LobbyWorker_AssistedFactory_Impl(delegateFactory));
  }
}
