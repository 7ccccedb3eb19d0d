/*
 * Registers ModalDemoViewModel with Hilt's view-model map. BindsModule maps the class key to the
 * view-model binding. KeyModule puts the same class key into the key set, which marks the class as
 * a Hilt view model.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModalDemoViewModel_HiltModules {
  private ModalDemoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ModalDemoViewModel.class)
    public abstract ViewModel binds(ModalDemoViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ModalDemoViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
