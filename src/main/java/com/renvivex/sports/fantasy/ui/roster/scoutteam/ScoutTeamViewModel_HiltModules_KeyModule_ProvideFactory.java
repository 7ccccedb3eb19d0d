/*
 * Exposes KeyModule's constant true as a Dagger factory. create() hands out one shared instance,
 * held in a nested class so it is built only when first requested. get() boxes the result of
 * provide().
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam;

import dagger.internal.Factory;

public final class ScoutTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScoutTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScoutTeamViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScoutTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoutTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
