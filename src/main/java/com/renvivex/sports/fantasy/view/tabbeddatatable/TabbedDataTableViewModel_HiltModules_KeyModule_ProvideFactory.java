/*
 * Wraps KeyModule's boolean for TabbedDataTableViewModel as a Dagger Factory, delegating to the
 * module's static method.
 */
package com.renvivex.sports.fantasy.view.tabbeddatatable;

import dagger.internal.Factory;

public final class TabbedDataTableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean on each call.
    return provide();
  }

  public static TabbedDataTableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance, created lazily when the holder class loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating keeps KeyModule the only source of the value.
    return TabbedDataTableViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TabbedDataTableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabbedDataTableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
