/*
 * Supplies the key-set entry for the team-selection view model as a Factory<Boolean>. create()
 * returns one shared instance, held in a nested holder class that is initialised on first access.
 * Both get() and provide() always yield true by delegating to KeyModule.provide().
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection;

import dagger.internal.Factory;

public final class CommishSettingsTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommishSettingsTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommishSettingsTeamsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommishSettingsTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommishSettingsTeamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
