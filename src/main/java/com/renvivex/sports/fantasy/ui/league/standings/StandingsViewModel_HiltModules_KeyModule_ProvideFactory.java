/*
 * Exposes the key-set entry for StandingsViewModel as a Dagger factory. Both get() and the static
 * provide() defer to KeyModule.provide, which always returns true.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

import dagger.internal.Factory;

public final class StandingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StandingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StandingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so one shared instance is built
   * and reused.
   */
  private static final class InstanceHolder {
    static final StandingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
