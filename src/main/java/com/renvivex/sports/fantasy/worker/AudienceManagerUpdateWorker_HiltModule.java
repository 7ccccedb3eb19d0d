/*
 * Binds AudienceManagerUpdateWorker's assisted factory into a String-keyed map held by the
 * app-wide SingletonComponent; the file has this one binding and no code of its own.
 */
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
 * Puts the assisted factory of AudienceManagerUpdateWorker into the map HiltWorkerFactory reads, under the worker's class
 * name.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AudienceManagerUpdateWorker.class
)
public interface AudienceManagerUpdateWorker_HiltModule {
  /**
   * The key must match the worker's fully qualified class name exactly, or a lookup by class name
   * finds no factory for this worker after a rename or move.
   */
  @Binds
  @IntoMap
  @StringKey("com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AudienceManagerUpdateWorker_AssistedFactory factory);
}
