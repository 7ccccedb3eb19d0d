/*
 * Supplies the key-set marker for TeamsAndManagersViewModel by delegating to the key module,
 * through one lazily created shared factory.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers;

import dagger.internal.Factory;

public final class TeamsAndManagersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed to a Boolean to fit Factory<Boolean>.
    return provide();
  }

  public static TeamsAndManagersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamsAndManagersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeamsAndManagersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamsAndManagersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
