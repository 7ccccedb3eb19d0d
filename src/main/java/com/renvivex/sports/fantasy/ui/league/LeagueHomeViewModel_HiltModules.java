/*
 * Registers LeagueHomeViewModel with Hilt's view model maps through two modules that share one
 * lazy class key. KeyModule adds the class to the key set, and BindsModule maps that same key to
 * the view model instance.
 */
package com.renvivex.sports.fantasy.ui.league;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeagueHomeViewModel_HiltModules {
  private LeagueHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LeagueHomeViewModel.class)
    public static boolean provide() {
      // The constant true only marks the class as present in the key set; Hilt reads the key here,
      // not the value.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger fulfils it with whatever binding supplies
     * LeagueHomeViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LeagueHomeViewModel.class)
    public abstract ViewModel binds(LeagueHomeViewModel vm);
  }
}
