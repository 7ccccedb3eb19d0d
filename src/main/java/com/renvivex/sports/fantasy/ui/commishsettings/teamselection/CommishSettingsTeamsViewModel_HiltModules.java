/*
 * Registers the team-selection view model with Hilt's view model lookup. BindsModule contributes
 * the instance to a map keyed lazily by the view model class. KeyModule contributes a true entry
 * under that same key to the key set that tells the lookup this view model can be created.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommishSettingsTeamsViewModel_HiltModules {
  private CommishSettingsTeamsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CommishSettingsTeamsViewModel.class)
    public abstract ViewModel binds(CommishSettingsTeamsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CommishSettingsTeamsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
