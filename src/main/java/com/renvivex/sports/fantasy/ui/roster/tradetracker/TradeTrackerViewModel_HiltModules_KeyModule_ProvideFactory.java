/*
 * Wraps KeyModule's true marker as a Dagger Factory. Both get() and the static provide() delegate
 * to TradeTrackerViewModel_HiltModules.KeyModule.provide(), and create() hands out one shared
 * instance.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker;

import dagger.internal.Factory;

public final class TradeTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradeTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeTrackerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    static final TradeTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
