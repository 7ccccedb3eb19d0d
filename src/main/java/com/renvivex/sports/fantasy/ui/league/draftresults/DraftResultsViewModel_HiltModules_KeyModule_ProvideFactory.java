package com.renvivex.sports.fantasy.ui.league.draftresults;

import dagger.internal.Factory;

/**
 * Dagger factory for KeyModule's provide() binding. It always yields true, and one shared instance
 * serves every caller.
 */
public final class DraftResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DraftResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DraftResultsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create() first loads this class, and JVM
   * class initialization runs only once.
   */
  private static final class InstanceHolder {
    static final DraftResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
