/*
 * Registers ScoutTeamViewModel with Hilt's view-model maps through two Dagger modules. KeyModule
 * adds the class to the key set that marks it as a Hilt view model. BindsModule maps the same
 * class key to the view model instance.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScoutTeamViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(
        com.renvivex.sports.fantasy.ui.roster.scoutteam.ScoutTeamViewModel.class
    )
    public static boolean provide() {
      // The value is a constant true, so the only thing this entry adds is the class key it is
      // filed under.
      return true;
    }

    private KeyModule() {
    }
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(
        com.renvivex.sports.fantasy.ui.roster.scoutteam.ScoutTeamViewModel.class
    )
    public abstract ViewModel binds(ScoutTeamViewModel vm);

    private BindsModule() {
    }
  }

  private ScoutTeamViewModel_HiltModules() {
  }
}
