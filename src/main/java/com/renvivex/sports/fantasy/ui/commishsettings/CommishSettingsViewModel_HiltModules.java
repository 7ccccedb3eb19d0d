/*
 * Registers CommishSettingsViewModel with Hilt's ViewModel map through two Dagger modules that
 * share one lazy class key. BindsModule maps the key to the ViewModel, and KeyModule adds the key
 * to Hilt's set of known ViewModel keys.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommishSettingsViewModel_HiltModules {
  private CommishSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CommishSettingsViewModel.class)
    public abstract ViewModel binds(CommishSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CommishSettingsViewModel.class)
    public static boolean provide() {
      // The boolean carries no information; only the key's presence in the key set matters.
      return true;
    }
  }
}
