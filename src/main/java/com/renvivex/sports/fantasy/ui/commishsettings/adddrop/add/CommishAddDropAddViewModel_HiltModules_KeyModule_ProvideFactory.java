/*
 * Exposes KeyModule's constant true as a Dagger Factory. create hands back a single shared
 * instance from a nested holder class, which is initialized on first use. Both get and provide
 * defer to KeyModule.provide.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add;

import dagger.internal.Factory;

public final class CommishAddDropAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommishAddDropAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommishAddDropAddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommishAddDropAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommishAddDropAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
