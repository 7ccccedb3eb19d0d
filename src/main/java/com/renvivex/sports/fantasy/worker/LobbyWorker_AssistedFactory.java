package com.renvivex.sports.fantasy.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Builds LobbyWorker from the Context and WorkerParameters WorkManager passes in.
 */
@AssistedFactory
public interface LobbyWorker_AssistedFactory extends WorkerAssistedFactory<LobbyWorker> {
}
