/*
 * Wraps KeyModule's key-set entry for AddDropFlowViewModel in a Dagger Factory. get and provide
 * both forward to KeyModule.provide, which returns true.
 */
package com.renvivex.sports.fantasy.ui.adddrop;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddDropFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddDropFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out a single shared instance, created by the holder class on first use, since the
    // factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddDropFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddDropFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDropFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
