/*
 * Registers PlayerViewModel with Hilt's view model support through two Dagger modules. BindsModule
 * puts the view model into the HiltViewModelMap under a lazy key built from its class name.
 * KeyModule adds a true entry under that same key to the key-set map.
 */
package com.renvivex.sports.fantasy.ui.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PlayerViewModel.class)
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PlayerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
