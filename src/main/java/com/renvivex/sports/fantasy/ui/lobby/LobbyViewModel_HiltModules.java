/*
 * Registers LobbyViewModel with Hilt's view model map. BindsModule maps the class key to the view
 * model binding, and KeyModule adds the same class key to the key set of injectable view models,
 * so both must name the same class.
 */
package com.renvivex.sports.fantasy.ui.lobby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LobbyViewModel_HiltModules {
  private LobbyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LobbyViewModel.class)
    public abstract ViewModel binds(LobbyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LobbyViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is a constant true.
      return true;
    }
  }
}
