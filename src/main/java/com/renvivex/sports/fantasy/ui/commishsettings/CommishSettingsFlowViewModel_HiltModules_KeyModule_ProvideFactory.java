/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so the key-set entry for
 * CommishSettingsFlowViewModel can be supplied like any other binding. get always returns true,
 * and a single shared factory object is handed out by create.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommishSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommishSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value comes from the module method rather than a constant here, so any change to the
    // module's value carries through.
    return CommishSettingsFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommishSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommishSettingsFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
