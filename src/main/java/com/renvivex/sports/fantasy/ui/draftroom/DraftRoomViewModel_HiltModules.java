/*
 * Hooks DraftRoomViewModel into Hilt's view model lookup with two Dagger modules. BindsModule
 * binds the view model into the HiltViewModelMap under a lazy class key. KeyModule adds that class
 * key, mapped to true, to the key set.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DraftRoomViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the modules only.
   */
  private DraftRoomViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DraftRoomViewModel.class)
    public abstract ViewModel binds(DraftRoomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DraftRoomViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
