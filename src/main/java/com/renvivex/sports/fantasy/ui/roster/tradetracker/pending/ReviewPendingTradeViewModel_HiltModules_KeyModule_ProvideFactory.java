/*
 * Wraps KeyModule's true marker as a Dagger Factory. Both get() and the static provide() delegate
 * to ReviewPendingTradeViewModel_HiltModules.KeyModule.provide(), and create() returns one shared
 * instance.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending;

import dagger.internal.Factory;

public final class ReviewPendingTradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewPendingTradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewPendingTradeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE lazily and thread-safely on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final ReviewPendingTradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewPendingTradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
