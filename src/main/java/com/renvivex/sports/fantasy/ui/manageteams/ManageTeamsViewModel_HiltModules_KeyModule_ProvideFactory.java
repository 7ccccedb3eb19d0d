/*
 * Supplies KeyModule's constant true flag to Dagger as a Factory<Boolean>. create always returns
 * one shared instance, and get simply delegates to the module's static provide method.
 */
package com.renvivex.sports.fantasy.ui.manageteams;

import dagger.internal.Factory;

public final class ManageTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageTeamsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on first access, and class initialisation makes that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ManageTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageTeamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
