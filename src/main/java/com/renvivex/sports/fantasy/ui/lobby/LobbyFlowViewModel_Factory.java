/*
 * Supplies LobbyFlowViewModel instances to Dagger with no dependencies needed; create() hands out
 * one shared factory, while each get() builds a fresh view model.
 */
package com.renvivex.sports.fantasy.ui.lobby;

import dagger.internal.Factory;

public final class LobbyFlowViewModel_Factory implements Factory<LobbyFlowViewModel> {
  @Override
  public LobbyFlowViewModel get() {
    return newInstance();
  }

  public static LobbyFlowViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LobbyFlowViewModel newInstance() {
    return new LobbyFlowViewModel();
  }

  /**
   * The holder class is loaded only when create() first reads it, so the shared factory is built
   * lazily and just once.
   */
  private static final class InstanceHolder {
    static final LobbyFlowViewModel_Factory INSTANCE = new LobbyFlowViewModel_Factory();
  }
}
