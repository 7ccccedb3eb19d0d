/*
 * Registers KeeperSelectionViewModel with Hilt's view-model map. BindsModule binds the class as a
 * ViewModel under a lazy class key, and KeyModule puts the same key into the key set with the
 * value true. Both parts use the same key.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KeeperSelectionViewModel_HiltModules {
  /**
   * Never instantiated; the class exists only to hold the two nested modules.
   */
  private KeeperSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(KeeperSelectionViewModel.class)
    public abstract ViewModel binds(KeeperSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(KeeperSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
