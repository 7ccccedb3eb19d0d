/*
 * Registers TeamsAndManagersViewModel with Hilt's view-model lookup through two modules keyed by
 * the same class.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamsAndManagersViewModel_HiltModules {
  private TeamsAndManagersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the view model as a ViewModel binding, with the key held by name so
     * the class need not load early.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TeamsAndManagersViewModel.class)
    public abstract ViewModel binds(TeamsAndManagersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key set; the true value only marks that the key is present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TeamsAndManagersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
