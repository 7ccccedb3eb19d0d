/*
 * Registers AdviceArticleViewModel with Hilt's view-model lookup. BindsModule adds it to the
 * @HiltViewModelMap map under its lazy class key. KeyModule contributes a true entry under that
 * same key to the key set.
 */
package com.renvivex.sports.fantasy.ui.advice.articles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdviceArticleViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because the class only groups the two modules.
   */
  private AdviceArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AdviceArticleViewModel.class)
    public abstract ViewModel binds(AdviceArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AdviceArticleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
