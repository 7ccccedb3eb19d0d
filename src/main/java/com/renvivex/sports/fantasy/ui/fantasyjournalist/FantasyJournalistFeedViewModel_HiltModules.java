/*
 * Registers FantasyJournalistFeedViewModel with Hilt's view model lookup through two modules.
 * BindsModule puts the view model into a map as a ViewModel, keyed by its class, and KeyModule
 * adds the same class key to a key set with the value true. Both use lazy class keys, which
 * identify the class by its name string.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FantasyJournalistFeedViewModel_HiltModules {
  private FantasyJournalistFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FantasyJournalistFeedViewModel.class)
    public abstract ViewModel binds(FantasyJournalistFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FantasyJournalistFeedViewModel.class)
    public static boolean provide() {
      // Only the presence of the key in the set matters, and the value is always true.
      return true;
    }
  }
}
