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
 * Puts the assisted factory of FMSUpdateWorker into the map HiltWorkerFactory reads, under the worker's class
 * name.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FMSUpdateWorker.class
)
public interface FMSUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.renvivex.sports.fantasy.worker.FMSUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FMSUpdateWorker_AssistedFactory factory);
}
