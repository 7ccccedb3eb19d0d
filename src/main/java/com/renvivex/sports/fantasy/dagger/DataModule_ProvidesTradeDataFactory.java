/*
 * Supplies TradeData by calling the module's providesTradeData. This class holds no cached result,
 * so each get call goes back to the module.
 */
package com.renvivex.sports.fantasy.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesTradeDataFactory implements Factory<TradeData> {
  private final DataModule module;

  public DataModule_ProvidesTradeDataFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public TradeData get() {
    return providesTradeData(module);
  }

  public static DataModule_ProvidesTradeDataFactory create(DataModule module) {
    return new DataModule_ProvidesTradeDataFactory(module);
  }

  public static TradeData providesTradeData(DataModule instance) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.providesTradeData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
