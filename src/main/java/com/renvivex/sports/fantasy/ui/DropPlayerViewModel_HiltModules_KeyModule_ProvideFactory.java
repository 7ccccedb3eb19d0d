/*
 * Supplies the Boolean key-set entry for DropPlayerViewModel as a Dagger Factory by delegating to
 * KeyModule.provide.
 */
package com.renvivex.sports.fantasy.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DropPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DropPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller shares one instance, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DropPlayerViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates the single instance the first time create runs, not when this factory
  // class loads.
  private static final class InstanceHolder {
    static final DropPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DropPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
