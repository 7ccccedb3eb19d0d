/*
 * Presents KeyModule's key-set entry as a Factory. The class is stateless, so create() returns one
 * shared instance, and get() boxes KeyModule's constant true.
 */
package com.renvivex.sports.fantasy.ui.research.playernews;

import dagger.internal.Factory;

public final class PlayerNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single instance lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    static final PlayerNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
