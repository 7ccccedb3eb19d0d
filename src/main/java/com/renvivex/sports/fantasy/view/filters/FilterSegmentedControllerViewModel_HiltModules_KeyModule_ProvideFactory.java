/*
 * Exposes KeyModule's key-set boolean as a Dagger Factory for FilterSegmentedControllerViewModel,
 * delegating to the module's static method.
 */
package com.renvivex.sports.fantasy.view.filters;

import dagger.internal.Factory;

public final class FilterSegmentedControllerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static FilterSegmentedControllerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same factory, created once when the holder class loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Reads the value from the module so the two cannot diverge.
    return FilterSegmentedControllerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FilterSegmentedControllerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterSegmentedControllerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
