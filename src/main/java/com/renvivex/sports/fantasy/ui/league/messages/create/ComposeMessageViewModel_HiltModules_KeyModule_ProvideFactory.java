/*
 * Exposes KeyModule's key-set value through Dagger's Factory interface. get boxes the boolean that
 * provide forwards. create always returns one shared instance, which a nested holder class sets up
 * the first time it is used.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create;

import dagger.internal.Factory;

public final class ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComposeMessageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
