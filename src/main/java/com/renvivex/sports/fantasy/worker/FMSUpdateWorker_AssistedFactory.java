package com.renvivex.sports.fantasy.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Builds FMSUpdateWorker from the Context and WorkerParameters WorkManager passes in.
 */
@AssistedFactory
public interface FMSUpdateWorker_AssistedFactory extends WorkerAssistedFactory<FMSUpdateWorker> {
}
