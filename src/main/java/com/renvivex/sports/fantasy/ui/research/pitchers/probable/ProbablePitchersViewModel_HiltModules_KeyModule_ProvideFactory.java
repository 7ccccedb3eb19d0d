/*
 * Exposes KeyModule's key-set entry as a Factory. The class holds no state, so create() always
 * returns one shared instance. Its get() boxes the true value that KeyModule returns.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable;

import dagger.internal.Factory;

public final class ProbablePitchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProbablePitchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProbablePitchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    static final ProbablePitchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProbablePitchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
