/*
 * Registers CommishAddDropAddViewModel with Hilt's view model maps through two Dagger modules that
 * share one lazy class key, so the bound instance and the key set entry refer to the same class.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommishAddDropAddViewModel_HiltModules {
  private CommishAddDropAddViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CommishAddDropAddViewModel.class)
    public abstract ViewModel binds(CommishAddDropAddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CommishAddDropAddViewModel.class)
    public static boolean provide() {
      // The key set only records that the key exists, so the value is always true.
      return true;
    }
  }
}
