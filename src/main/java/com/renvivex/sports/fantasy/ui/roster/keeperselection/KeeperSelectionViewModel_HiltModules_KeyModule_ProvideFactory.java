package com.renvivex.sports.fantasy.ui.roster.keeperselection;

import dagger.internal.Factory;

/**
 * Wraps KeyModule's key-set entry for KeeperSelectionViewModel as a Dagger Factory. Both get() and
 * the static provide() delegate to KeyModule.provide(), so both yield true. create() always
 * returns the same instance, which is built lazily through a holder class.
 */
public final class KeeperSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KeeperSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KeeperSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, which creates the single shared factory
   * instance.
   */
  private static final class InstanceHolder {
    static final KeeperSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeeperSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
