/*
 * Supplies AddDropData by calling the module's providesAddDropData. This class holds no cached
 * result, so each get call asks the module again.
 */
package com.renvivex.sports.fantasy.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesAddDropDataFactory implements Factory<AddDropData> {
  private final DataModule module;

  public DataModule_ProvidesAddDropDataFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AddDropData get() {
    return providesAddDropData(module);
  }

  public static DataModule_ProvidesAddDropDataFactory create(DataModule module) {
    return new DataModule_ProvidesAddDropDataFactory(module);
  }

  public static AddDropData providesAddDropData(DataModule instance) {
    // A null from the module fails here with a NullPointerException that carries this message, so
    // no dependent ever receives null.
    return Preconditions.checkNotNull(instance.providesAddDropData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
