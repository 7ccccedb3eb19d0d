/*
 * Supplies KeyModule's constant true as a Dagger Factory. One stateless instance held by
 * InstanceHolder is shared across all uses.
 */
package com.renvivex.sports.fantasy.ui.advice;

import dagger.internal.Factory;

public final class AdviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdviceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, that is on the first create() call, and reused
     * after that.
     */
    static final AdviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
