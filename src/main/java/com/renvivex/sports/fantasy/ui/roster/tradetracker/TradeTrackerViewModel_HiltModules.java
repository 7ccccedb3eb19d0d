/*
 * Registers TradeTrackerViewModel through two Dagger modules. BindsModule puts the instance
 * binding into the @HiltViewModelMap map, and KeyModule puts a true flag into the
 * @HiltViewModelMap.KeySet map. Both modules use @LazyClassKey on the same class, so the two map
 * entries share one key.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TradeTrackerViewModel_HiltModules {
  private TradeTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TradeTrackerViewModel.class)
    public abstract ViewModel binds(TradeTrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TradeTrackerViewModel.class)
    public static boolean provide() {
      // The boolean only marks the class key as present in the key-set map.
      return true;
    }
  }
}
