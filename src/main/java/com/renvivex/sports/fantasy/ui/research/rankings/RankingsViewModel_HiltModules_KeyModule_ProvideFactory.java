/*
 * Wraps KeyModule.provide as a Dagger Factory returning Boolean; create always hands back the
 * single instance held in InstanceHolder.
 */
package com.renvivex.sports.fantasy.ui.research.rankings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RankingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RankingsViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays building the instance until create first touches it, relying on class
  // initialisation to run once.
  private static final class InstanceHolder {
    static final RankingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
