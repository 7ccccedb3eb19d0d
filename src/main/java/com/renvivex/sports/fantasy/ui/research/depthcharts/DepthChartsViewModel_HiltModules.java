/*
 * Registers DepthChartsViewModel with Hilt's view model support through two Dagger modules whose
 * private constructors block instantiation. BindsModule maps the view model into the
 * HiltViewModelMap under a lazy class key. KeyModule adds true under the same key to the key set.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DepthChartsViewModel_HiltModules {
  private DepthChartsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DepthChartsViewModel.class)
    public abstract ViewModel binds(DepthChartsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DepthChartsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
