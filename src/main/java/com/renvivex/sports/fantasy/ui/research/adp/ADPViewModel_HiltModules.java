/*
 * Registers ADPViewModel with Hilt's view model support. BindsModule maps the view model into the
 * HiltViewModelMap under a lazy class key built from its name. KeyModule places true under that
 * same key in the key-set map.
 */
package com.renvivex.sports.fantasy.ui.research.adp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ADPViewModel_HiltModules {
  private ADPViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ADPViewModel.class)
    public abstract ViewModel binds(ADPViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ADPViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
