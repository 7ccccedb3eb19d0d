/*
 * Registers RankingsViewModel with Hilt through two Dagger modules: BindsModule maps the class key
 * to the view model itself, and KeyModule marks the class as present in the key set.
 */
package com.renvivex.sports.fantasy.ui.research.rankings;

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
public final class RankingsViewModel_HiltModules {
  private RankingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound directly, with no assisted factory, so its constructor takes only
     * injected dependencies.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RankingsViewModel.class)
    public abstract ViewModel binds(RankingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RankingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
