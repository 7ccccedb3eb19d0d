/*
 * Supplies the key-set entry of LeagueSettingsFlowViewModel_HiltModules.KeyModule as a Factory.
 * get() boxes the true from provide(), and create() returns one lazily built shared instance.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

import dagger.internal.Factory;

public final class LeagueSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeagueSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so the value stays true.
   */
  public static boolean provide() {
    return LeagueSettingsFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LeagueSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
