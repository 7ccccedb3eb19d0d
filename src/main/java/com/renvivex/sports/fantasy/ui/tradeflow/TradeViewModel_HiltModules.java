/*
 * Registers TradeViewModel with Hilt's view-model lookup through two modules keyed by the same
 * class.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradeViewModel_HiltModules {
  private TradeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key, which is held by name so the
     * class need not load early.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TradeViewModel.class)
    public abstract ViewModel binds(TradeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key set; the true value only marks that the key is present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TradeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
