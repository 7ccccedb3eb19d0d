/*
 * Builds AddDropFlowViewModel through its no-argument constructor, and both get and newInstance
 * return a new view model.
 */
package com.renvivex.sports.fantasy.ui.adddrop;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddDropFlowViewModel_Factory implements Factory<AddDropFlowViewModel> {
  @Override
  public AddDropFlowViewModel get() {
    return newInstance();
  }

  public static AddDropFlowViewModel_Factory create() {
    // The factory holds no state, so one instance, made by the holder class when first needed,
    // serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static AddDropFlowViewModel newInstance() {
    return new AddDropFlowViewModel();
  }

  private static final class InstanceHolder {
    static final AddDropFlowViewModel_Factory INSTANCE = new AddDropFlowViewModel_Factory();
  }
}
