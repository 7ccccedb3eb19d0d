/*
 * Builds AudienceManagerUpdateWorker by joining the two arguments WorkManager supplies with a
 * FantasySharedPref taken from its provider. get reads the provider for each worker and passes all
 * three values to newInstance, the one place the constructor is called.
 */
package com.renvivex.sports.fantasy.worker;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Provider;

/**
 * Builds AudienceManagerUpdateWorker for its assisted factory: Context and WorkerParameters come from WorkManager, the
 * rest from their providers on each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudienceManagerUpdateWorker_Factory {
  private final Provider<FantasySharedPref> prefProvider;

  // Private, so instances come only through create.
  private AudienceManagerUpdateWorker_Factory(Provider<FantasySharedPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public AudienceManagerUpdateWorker get(Context context, WorkerParameters workerParams) {
    // The provider is asked once per worker; whether it returns the same FantasySharedPref depends
    // on how that binding is scoped.
    return newInstance(context, workerParams, prefProvider.get());
  }

  public static AudienceManagerUpdateWorker_Factory create(Provider<FantasySharedPref> prefProvider) {
    return new AudienceManagerUpdateWorker_Factory(prefProvider);
  }

  public static AudienceManagerUpdateWorker newInstance(Context context, WorkerParameters workerParams, FantasySharedPref pref) {
    return new AudienceManagerUpdateWorker(context, workerParams, pref);
  }
}
