package com.renvivex.sports.fantasy.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory of LobbyWorker into the map HiltWorkerFactory reads, under the worker's class
 * name.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = LobbyWorker.class
)
public interface LobbyWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.renvivex.sports.fantasy.worker.LobbyWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(LobbyWorker_AssistedFactory factory);
}
