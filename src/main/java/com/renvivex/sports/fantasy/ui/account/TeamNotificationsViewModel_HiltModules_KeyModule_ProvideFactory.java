/*
 * Exposes KeyModule's boolean key-set entry for TeamNotificationsViewModel as a Dagger Factory.
 * Both get and provide delegate to KeyModule.provide, which returns true.
 */
package com.renvivex.sports.fantasy.ui.account;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates on first use, because the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamNotificationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeamNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
