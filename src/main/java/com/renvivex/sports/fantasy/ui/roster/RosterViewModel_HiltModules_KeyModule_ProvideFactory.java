/*
 * Exposes KeyModule's key-set entry for RosterViewModel as a Dagger Factory. get() and the static
 * provide() both delegate to KeyModule.provide(), which returns true. create() hands out one
 * shared instance kept in a holder class.
 */
package com.renvivex.sports.fantasy.ui.roster;

import dagger.internal.Factory;

public final class RosterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RosterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class defers creating the single instance until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final RosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
