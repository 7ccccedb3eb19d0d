/*
 * Registers ReviewPendingTradeViewModel through two Dagger modules. BindsModule puts the instance
 * binding into the @HiltViewModelMap map, and KeyModule adds a true flag to the
 * @HiltViewModelMap.KeySet map. Both use @LazyClassKey on the same class, so the two entries stay
 * keyed alike and must change together.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewPendingTradeViewModel_HiltModules {
  private ReviewPendingTradeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReviewPendingTradeViewModel.class)
    public abstract ViewModel binds(ReviewPendingTradeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ReviewPendingTradeViewModel.class)
    public static boolean provide() {
      // The boolean only marks the class key as present in the key-set map.
      return true;
    }
  }
}
