/*
 * Exposes the constant true from the DepthChartsViewModel KeyModule as a Dagger Factory. create()
 * returns one shared instance, built when the nested holder class is first initialized, and get()
 * boxes the result.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts;

import dagger.internal.Factory;

public final class DepthChartsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DepthChartsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DepthChartsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DepthChartsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepthChartsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
