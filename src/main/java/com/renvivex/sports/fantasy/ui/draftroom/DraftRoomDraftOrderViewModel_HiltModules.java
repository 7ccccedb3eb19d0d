/*
 * Registers DraftRoomDraftOrderViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule enters the view model into the HiltViewModelMap under a lazy class key. KeyModule
 * enters the same class key, mapped to true, into the key set.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DraftRoomDraftOrderViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; only the nested modules are read by Dagger.
   */
  private DraftRoomDraftOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DraftRoomDraftOrderViewModel.class)
    public abstract ViewModel binds(DraftRoomDraftOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DraftRoomDraftOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
