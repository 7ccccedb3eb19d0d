/*
 * Registers StandingsCategoriesViewModel with Hilt's view model lookup through two Dagger modules
 * that share one lazy class key.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StandingsCategoriesViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private StandingsCategoriesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(StandingsCategoriesViewModel.class)
    public static boolean provide() {
      // The value is constant; what matters is that this class key appears in the key set.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into the ViewModel map under its class key, so a lookup by
     * class returns this instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StandingsCategoriesViewModel.class)
    public abstract ViewModel binds(StandingsCategoriesViewModel vm);
  }
}
