/*
 * Registers TransactionsViewModel with Hilt's view model lookup through a key module and a binds
 * module that share one lazy class key.
 */
package com.renvivex.sports.fantasy.ui.league.transactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionsViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private TransactionsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TransactionsViewModel.class)
    public static boolean provide() {
      // The value is constant; only the key's presence in the key set matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected view model under its class key, so a lookup by class returns this
     * instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TransactionsViewModel.class)
    public abstract ViewModel binds(TransactionsViewModel vm);
  }
}
