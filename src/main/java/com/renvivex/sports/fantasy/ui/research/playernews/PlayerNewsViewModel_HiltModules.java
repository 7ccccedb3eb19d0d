/*
 * Registers PlayerNewsViewModel in Hilt's view-model maps through two Dagger modules under one
 * class key. BindsModule gives the instance, and KeyModule records the class in the key set.
 */
package com.renvivex.sports.fantasy.ui.research.playernews;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayerNewsViewModel_HiltModules {
  private PlayerNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the view model to the map as a ViewModel keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PlayerNewsViewModel.class)
    public abstract ViewModel binds(PlayerNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key is used, and the constant true merely serves as the entry's value.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PlayerNewsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
