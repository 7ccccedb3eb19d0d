/*
 * Exposes KeyModule's key-set entry for MyTeamInfoViewModel as a Dagger Factory. get() and the
 * static provide() both delegate to KeyModule.provide(), so both return true. create() always
 * returns one shared instance held in a holder class.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo;

import dagger.internal.Factory;

public final class MyTeamInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyTeamInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyTeamInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds the single instance on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final MyTeamInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTeamInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
