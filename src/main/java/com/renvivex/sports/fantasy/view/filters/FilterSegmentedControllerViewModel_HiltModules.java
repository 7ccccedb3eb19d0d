/*
 * Registers FilterSegmentedControllerViewModel with Hilt's view model maps. BindsModule maps the
 * instance as a ViewModel, and KeyModule adds the same class key to the key set. The two
 * annotations must name the same class for the entries to match.
 */
package com.renvivex.sports.fantasy.view.filters;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilterSegmentedControllerViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private FilterSegmentedControllerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under its class key, and Dagger builds it with
     * FilterSegmentedControllerViewModel_Factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FilterSegmentedControllerViewModel.class)
    public abstract ViewModel binds(FilterSegmentedControllerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key set under HiltViewModelMap.KeySet, with true as the stored
     * value.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FilterSegmentedControllerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
