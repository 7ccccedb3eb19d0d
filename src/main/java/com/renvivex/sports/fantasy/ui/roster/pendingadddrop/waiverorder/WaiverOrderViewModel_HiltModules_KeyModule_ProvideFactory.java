/*
 * Supplies the key-set entry for WaiverOrderViewModel as a Factory, delegating to
 * KeyModule.provide, which always returns true.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder;

import dagger.internal.Factory;

public final class WaiverOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaiverOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaiverOrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the single instance on first use. Since the factory keeps no state, every
   * create call returns this one object.
   */
  private static final class InstanceHolder {
    static final WaiverOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaiverOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
