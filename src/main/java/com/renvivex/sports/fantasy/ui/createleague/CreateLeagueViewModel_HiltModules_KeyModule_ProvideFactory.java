/*
 * Wraps KeyModule.provide() as a stateless Dagger Factory<Boolean>. Because it keeps no state, one
 * shared instance from create() serves every request. get() boxes the true result.
 */
package com.renvivex.sports.fantasy.ui.createleague;

import dagger.internal.Factory;

public final class CreateLeagueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateLeagueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateLeagueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class creates the single instance the first time create() is called.
   */
  private static final class InstanceHolder {
    static final CreateLeagueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateLeagueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
