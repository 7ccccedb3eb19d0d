/*
 * Supplies CommishSettingsFlowViewModel objects for Dagger. The ViewModel's constructor takes no
 * arguments, so the factory holds no providers, and one shared factory object serves every caller.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommishSettingsFlowViewModel_Factory implements Factory<CommishSettingsFlowViewModel> {
  @Override
  public CommishSettingsFlowViewModel get() {
    return newInstance();
  }

  public static CommishSettingsFlowViewModel_Factory create() {
    // The holder class delays creating the single factory until the first call to create.
    return InstanceHolder.INSTANCE;
  }

  public static CommishSettingsFlowViewModel newInstance() {
    return new CommishSettingsFlowViewModel();
  }

  private static final class InstanceHolder {
    static final CommishSettingsFlowViewModel_Factory INSTANCE = new CommishSettingsFlowViewModel_Factory();
  }
}
