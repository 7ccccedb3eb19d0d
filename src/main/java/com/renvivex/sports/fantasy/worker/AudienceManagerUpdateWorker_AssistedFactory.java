package com.renvivex.sports.fantasy.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Builds AudienceManagerUpdateWorker from the Context and WorkerParameters WorkManager passes in.
 */
@AssistedFactory
public interface AudienceManagerUpdateWorker_AssistedFactory extends WorkerAssistedFactory<AudienceManagerUpdateWorker> {
}
