/*
 * Registers ComposeMessageViewModel with Hilt's view model lookup. BindsModule adds the view model
 * to the binding map under its class key. KeyModule adds that same class key to the key set. The
 * outer class only groups the two modules and cannot be instantiated.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComposeMessageViewModel_HiltModules {
  private ComposeMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ComposeMessageViewModel.class)
    public abstract ViewModel binds(ComposeMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ComposeMessageViewModel.class)
    public static boolean provide() {
      // Only the key entry is being contributed; the constant true carries no further data.
      return true;
    }
  }
}
