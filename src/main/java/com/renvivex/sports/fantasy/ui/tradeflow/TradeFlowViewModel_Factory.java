/*
 * Builds TradeFlowViewModel instances, which take no arguments, through one shared factory object.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

import dagger.internal.Factory;

public final class TradeFlowViewModel_Factory implements Factory<TradeFlowViewModel> {
  @Override
  public TradeFlowViewModel get() {
    return newInstance();
  }

  public static TradeFlowViewModel_Factory create() {
    // The holder class loads only on first use, so the single factory is created lazily and then
    // shared.
    return InstanceHolder.INSTANCE;
  }

  public static TradeFlowViewModel newInstance() {
    return new TradeFlowViewModel();
  }

  private static final class InstanceHolder {
    static final TradeFlowViewModel_Factory INSTANCE = new TradeFlowViewModel_Factory();
  }
}
