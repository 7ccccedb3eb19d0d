/*
 * Registers PlayerStatsViewModel with Hilt through two Dagger modules: BindsModule puts the view
 * model's assisted factory into the assisted map under the class key, and KeyModule adds that
 * class to the key set.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerStatsViewModel_HiltModules {
  private PlayerStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the Factory rather than the view model lets the isGlossary flag be supplied at
     * creation.
     */
    @Binds
    @IntoMap
    @HiltViewModelAssistedMap
    @LazyClassKey(PlayerStatsViewModel.class)
    public abstract Object bind(PlayerStatsViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PlayerStatsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
