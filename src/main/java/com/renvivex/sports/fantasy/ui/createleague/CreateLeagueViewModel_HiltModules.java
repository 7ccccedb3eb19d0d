/*
 * Registers CreateLeagueViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the class key to the view model. KeyModule adds the same key to the set of
 * known view-model keys. Both entries use LazyClassKey, so each is keyed by the class name.
 */
package com.renvivex.sports.fantasy.ui.createleague;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateLeagueViewModel_HiltModules {
  private CreateLeagueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreateLeagueViewModel.class)
    public abstract ViewModel binds(CreateLeagueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreateLeagueViewModel.class)
    public static boolean provide() {
      // The returned value is only a marker, because the map key records that the view model
      // exists.
      return true;
    }
  }
}
