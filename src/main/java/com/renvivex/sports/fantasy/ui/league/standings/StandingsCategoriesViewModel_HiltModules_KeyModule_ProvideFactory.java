/*
 * Exposes the key-set entry for StandingsCategoriesViewModel as a Dagger factory. Both get() and
 * the static provide() defer to KeyModule.provide, which always returns true.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

import dagger.internal.Factory;

public final class StandingsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StandingsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StandingsCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so one shared instance is built
   * and reused.
   */
  private static final class InstanceHolder {
    static final StandingsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
