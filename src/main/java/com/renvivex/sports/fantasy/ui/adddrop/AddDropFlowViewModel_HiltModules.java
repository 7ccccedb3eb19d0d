/*
 * Registers AddDropFlowViewModel with Hilt's view model support through two Dagger modules sharing
 * one lazy class key. BindsModule maps that key to the view model as a ViewModel. KeyModule
 * records the key in the key set.
 */
package com.renvivex.sports.fantasy.ui.adddrop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddDropFlowViewModel_HiltModules {
  private AddDropFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddDropFlowViewModel.class)
    public abstract ViewModel binds(AddDropFlowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AddDropFlowViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters, and the value stays fixed at true.
      return true;
    }
  }
}
