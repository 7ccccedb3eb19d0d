/*
 * Registers CommishAddDropSummaryViewModel with Hilt's view model maps through two Dagger modules
 * that use the same lazy class key, so the key set entry and the bound instance line up.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommishAddDropSummaryViewModel_HiltModules {
  private CommishAddDropSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CommishAddDropSummaryViewModel.class)
    public abstract ViewModel binds(CommishAddDropSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CommishAddDropSummaryViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the key set matters; the value is the constant true.
      return true;
    }
  }
}
