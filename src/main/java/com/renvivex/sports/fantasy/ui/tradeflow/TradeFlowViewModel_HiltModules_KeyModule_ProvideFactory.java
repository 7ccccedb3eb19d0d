/*
 * Supplies the key-set marker for TradeFlowViewModel by delegating to the key module, through one
 * lazily created shared factory.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

import dagger.internal.Factory;

public final class TradeFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed to a Boolean to fit Factory<Boolean>.
    return provide();
  }

  public static TradeFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TradeFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
