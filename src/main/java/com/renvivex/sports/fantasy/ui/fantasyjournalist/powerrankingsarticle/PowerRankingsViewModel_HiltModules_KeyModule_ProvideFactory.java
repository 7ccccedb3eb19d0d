/*
 * Gives KeyModule's constant as a Boolean factory: get() boxes provide(), which delegates to
 * KeyModule.provide(), which returns true.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle;

import dagger.internal.Factory;

public final class PowerRankingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PowerRankingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // All callers get one shared instance, which works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PowerRankingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the instance on the first create() call, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final PowerRankingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PowerRankingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
