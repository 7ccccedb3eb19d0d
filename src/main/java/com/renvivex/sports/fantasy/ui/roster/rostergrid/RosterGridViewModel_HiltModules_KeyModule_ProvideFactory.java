/*
 * Exposes KeyModule's constant true as a Dagger factory. create() hands out one shared instance,
 * held in a nested class so it is built only when first requested. get() boxes the result of
 * provide().
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid;

import dagger.internal.Factory;

public final class RosterGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RosterGridViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RosterGridViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RosterGridViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterGridViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
