/*
 * Wraps KeyModule.provide() as a stateless Factory<Boolean>. One shared instance from create()
 * serves every request, and get() boxes the true result.
 */
package com.renvivex.sports.fantasy.ui.demo;

import dagger.internal.Factory;

public final class DemoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DemoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DemoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single instance the first time create() is called.
   */
  private static final class InstanceHolder {
    static final DemoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DemoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
