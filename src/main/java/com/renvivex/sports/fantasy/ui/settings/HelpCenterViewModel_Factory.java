/*
 * Builds HelpCenterViewModel instances, which take no arguments, through one shared factory
 * object.
 */
package com.renvivex.sports.fantasy.ui.settings;

import dagger.internal.Factory;

public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  @Override
  public HelpCenterViewModel get() {
    return newInstance();
  }

  public static HelpCenterViewModel_Factory create() {
    // The holder class loads only on first use, so the single factory is created lazily and then
    // shared.
    return InstanceHolder.INSTANCE;
  }

  public static HelpCenterViewModel newInstance() {
    return new HelpCenterViewModel();
  }

  private static final class InstanceHolder {
    static final HelpCenterViewModel_Factory INSTANCE = new HelpCenterViewModel_Factory();
  }
}
