/*
 * Builds FMSUpdateWorker from WorkManager's Context and WorkerParameters plus a FantasySharedPref.
 * get asks the provider each time and passes the result on to newInstance, which calls the
 * constructor.
 */
package com.renvivex.sports.fantasy.worker;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.renvivex.sports.fantasy.FantasySharedPref;

import dagger.internal.Provider;

/**
 * Builds FMSUpdateWorker for its assisted factory: Context and WorkerParameters come from WorkManager, the
 * rest from their providers on each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FMSUpdateWorker_Factory {
  private final Provider<FantasySharedPref> prefProvider;

  // Private, so instances are made only through create.
  private FMSUpdateWorker_Factory(Provider<FantasySharedPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public FMSUpdateWorker get(Context context, WorkerParameters workerParams) {
    // One provider lookup is made per worker built.
    return newInstance(context, workerParams, prefProvider.get());
  }

  public static FMSUpdateWorker_Factory create(Provider<FantasySharedPref> prefProvider) {
    return new FMSUpdateWorker_Factory(prefProvider);
  }

  // Takes every argument directly, with no provider involved.
  public static FMSUpdateWorker newInstance(Context context, WorkerParameters workerParams, FantasySharedPref pref) {
    return new FMSUpdateWorker(context, workerParams, pref);
  }
}
