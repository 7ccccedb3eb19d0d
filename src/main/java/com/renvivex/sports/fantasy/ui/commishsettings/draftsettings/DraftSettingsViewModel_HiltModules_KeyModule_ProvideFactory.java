/*
 * Supplies the key-set entry for the draft-settings view model as a Factory<Boolean>. create()
 * hands out one shared instance kept in a nested holder class, which the JVM loads only on first
 * use. get() always returns true by way of KeyModule.provide().
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

import dagger.internal.Factory;

public final class DraftSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DraftSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DraftSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DraftSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
