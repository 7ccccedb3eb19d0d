/*
 * Supplies KeyModule's constant true as a Dagger Factory. A single stateless instance is held by
 * InstanceHolder and shared by every caller of create().
 */
package com.renvivex.sports.fantasy.ui.advice.articles;

import dagger.internal.Factory;

public final class AdviceArticleFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdviceArticleFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdviceArticleFeedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, on the first create() call, and reused after
     * that.
     */
    static final AdviceArticleFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdviceArticleFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
