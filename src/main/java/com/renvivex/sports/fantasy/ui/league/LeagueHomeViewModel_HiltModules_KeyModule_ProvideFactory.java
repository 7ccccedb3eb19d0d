/*
 * Dagger factory for KeyModule's provide() binding. It always yields true, and a single shared
 * instance serves every caller.
 */
package com.renvivex.sports.fantasy.ui.league;

import dagger.internal.Factory;

public final class LeagueHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeagueHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeagueHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create() first loads this class, and JVM
   * class initialization runs only once.
   */
  private static final class InstanceHolder {
    static final LeagueHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
