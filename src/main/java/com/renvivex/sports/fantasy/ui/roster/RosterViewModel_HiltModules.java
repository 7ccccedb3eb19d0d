/*
 * Registers RosterViewModel with Hilt's view-model map in two parts. BindsModule binds the class
 * as a ViewModel under its class key, and KeyModule adds the same key to the key set. Lazy class
 * keys mean the key is matched by class name.
 */
package com.renvivex.sports.fantasy.ui.roster;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RosterViewModel_HiltModules {
  /**
   * Never instantiated; the outer class only groups the two nested modules.
   */
  private RosterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RosterViewModel.class)
    public abstract ViewModel binds(RosterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RosterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
