/*
 * Supplies KeyModule's constant true as a Dagger Factory. create returns one shared instance held
 * in a nested holder class, which the JVM initializes on first access. get and provide both defer
 * to KeyModule.provide.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop;

import dagger.internal.Factory;

public final class CommishAddDropSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommishAddDropSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommishAddDropSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommishAddDropSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommishAddDropSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
