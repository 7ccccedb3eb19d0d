/*
 * Registers DraftResultsViewModel with Hilt's view model maps through two modules that share one
 * lazy class key. KeyModule puts the class in the key set, and BindsModule maps the same key to
 * the view model instance.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DraftResultsViewModel_HiltModules {
  private DraftResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DraftResultsViewModel.class)
    public static boolean provide() {
      // The constant true only marks membership in the key set; the key is what Hilt reads.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DraftResultsViewModel.class)
    public abstract ViewModel binds(DraftResultsViewModel vm);
  }
}
