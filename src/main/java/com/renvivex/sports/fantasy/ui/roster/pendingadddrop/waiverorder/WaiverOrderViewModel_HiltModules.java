/*
 * Registers WaiverOrderViewModel with Hilt's view model lookup through two Dagger modules that
 * share one class key.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaiverOrderViewModel_HiltModules {
  private WaiverOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the view model to the qualified ViewModel map under its class key, so a lookup
     * by that key builds it through its factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WaiverOrderViewModel.class)
    public abstract ViewModel binds(WaiverOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key set Hilt checks to decide whether this view model can be
     * injected.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WaiverOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
