/*
 * Registers CreateLeagueFlowViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its class. KeyModule adds the same class key
 * to the set of known view-model keys. LazyClassKey keys both entries by the class name.
 */
package com.renvivex.sports.fantasy.ui.createleague;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateLeagueFlowViewModel_HiltModules {
  private CreateLeagueFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreateLeagueFlowViewModel.class)
    public abstract ViewModel binds(CreateLeagueFlowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreateLeagueFlowViewModel.class)
    public static boolean provide() {
      // The boolean is only a marker, because the map key records that this view model exists.
      return true;
    }
  }
}
