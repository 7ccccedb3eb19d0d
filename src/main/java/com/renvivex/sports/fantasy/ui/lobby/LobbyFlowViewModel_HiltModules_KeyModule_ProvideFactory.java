/*
 * Exposes KeyModule's key-set entry as a Dagger Factory of Boolean: get() boxes the result of
 * KeyModule.provide(), which always returns true, and create() returns one shared, lazily built
 * factory.
 */
package com.renvivex.sports.fantasy.ui.lobby;

import dagger.internal.Factory;

public final class LobbyFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LobbyFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LobbyFlowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LobbyFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LobbyFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
