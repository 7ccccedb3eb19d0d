/*
 * Registers SearchViewModel through two Dagger modules. BindsModule puts the instance binding into
 * the @HiltViewModelMap map, and KeyModule puts a true flag into the @HiltViewModelMap.KeySet map.
 * Both are keyed by @LazyClassKey on the same class.
 */
package com.renvivex.sports.fantasy.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SearchViewModel.class)
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SearchViewModel.class)
    public static boolean provide() {
      // The boolean only marks the class key as present in the key-set map.
      return true;
    }
  }
}
