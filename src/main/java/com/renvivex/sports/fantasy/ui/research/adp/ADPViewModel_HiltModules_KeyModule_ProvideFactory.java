/*
 * Supplies the KeyModule's constant true for ADPViewModel as a Dagger Factory. One instance is
 * shared, and the holder class creates it on first use through create().
 */
package com.renvivex.sports.fantasy.ui.research.adp;

import dagger.internal.Factory;

public final class ADPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ADPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ADPViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ADPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ADPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
