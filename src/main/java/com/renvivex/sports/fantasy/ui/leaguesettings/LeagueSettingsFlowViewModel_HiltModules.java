/*
 * Registers LeagueSettingsFlowViewModel with Hilt's ViewModel support through two Dagger modules
 * keyed by its class.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeagueSettingsFlowViewModel_HiltModules {
  private LeagueSettingsFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to Hilt's key set, where the true value only marks membership.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LeagueSettingsFlowViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the injected instance, exposed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LeagueSettingsFlowViewModel.class)
    public abstract ViewModel binds(LeagueSettingsFlowViewModel vm);
  }
}
