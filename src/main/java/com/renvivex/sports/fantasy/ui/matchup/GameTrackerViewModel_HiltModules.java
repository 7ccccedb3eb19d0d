/*
 * Registers GameTrackerViewModel with Hilt's ViewModel lookup through two Dagger modules keyed by
 * the same class. BindsModule adds the instance binding to the ViewModel map, and KeyModule adds a
 * true flag to the key set that marks the class as injectable. Both must use the same
 * LazyClassKey.
 */
package com.renvivex.sports.fantasy.ui.matchup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameTrackerViewModel_HiltModules {
  /**
   * Only the nested modules are used, so the holder cannot be instantiated.
   */
  private GameTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GameTrackerViewModel.class)
    public abstract ViewModel binds(GameTrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GameTrackerViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters, not this value.
      return true;
    }
  }
}
