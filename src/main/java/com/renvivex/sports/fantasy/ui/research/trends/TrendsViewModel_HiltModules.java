/*
 * Registers TrendsViewModel with Hilt through two Dagger modules: BindsModule maps the class key
 * to the view model itself, and KeyModule records the class in the key set.
 */
package com.renvivex.sports.fantasy.ui.research.trends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrendsViewModel_HiltModules {
  private TrendsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound directly rather than through an assisted factory, so its constructor
     * needs only injected dependencies.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TrendsViewModel.class)
    public abstract ViewModel binds(TrendsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TrendsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
