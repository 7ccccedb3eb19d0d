/*
 * Registers CommishAddDropDropViewModel with Hilt's view model maps through two Dagger modules
 * keyed by the same lazy class key, so the key set entry matches the bound instance.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommishAddDropDropViewModel_HiltModules {
  private CommishAddDropDropViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CommishAddDropDropViewModel.class)
    public abstract ViewModel binds(CommishAddDropDropViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CommishAddDropDropViewModel.class)
    public static boolean provide() {
      // Only the key's presence is read from the key set; the value is the constant true.
      return true;
    }
  }
}
