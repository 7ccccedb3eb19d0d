/*
 * Supplies the key-set entry for PendingAddDropsViewModel as a Factory, delegating to
 * KeyModule.provide, which always returns true.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop;

import dagger.internal.Factory;

public final class PendingAddDropsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PendingAddDropsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PendingAddDropsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the single instance on first use. The factory keeps no state, so one shared
   * object serves every create call.
   */
  private static final class InstanceHolder {
    static final PendingAddDropsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendingAddDropsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
