/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, and get() yields true. create() returns one
 * shared instance, held in a nested holder class so that it is built only when first needed.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

import dagger.internal.Factory;

public final class ModalDemoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModalDemoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModalDemoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ModalDemoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalDemoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
