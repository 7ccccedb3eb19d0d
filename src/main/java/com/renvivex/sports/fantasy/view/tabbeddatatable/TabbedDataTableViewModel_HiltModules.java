/*
 * Registers TabbedDataTableViewModel with Hilt's view model maps. BindsModule maps the instance as
 * a ViewModel, and KeyModule adds the class key to the key set. Both rely on the same
 * LazyClassKey, so the entries must stay paired.
 */
package com.renvivex.sports.fantasy.view.tabbeddatatable;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TabbedDataTableViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for the nested modules.
   */
  private TabbedDataTableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger builds the bound instance with TabbedDataTableViewModel_Factory and then files it
     * under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TabbedDataTableViewModel.class)
    public abstract ViewModel binds(TabbedDataTableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class key to the key set, with true stored against it.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TabbedDataTableViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
