/*
 * Builds LeagueSettingsFlowViewModel, which takes no dependencies, so get() returns a fresh
 * instance on each call while create() hands out one shared factory.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

import dagger.internal.Factory;

public final class LeagueSettingsFlowViewModel_Factory implements Factory<LeagueSettingsFlowViewModel> {
  @Override
  public LeagueSettingsFlowViewModel get() {
    return newInstance();
  }

  public static LeagueSettingsFlowViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeagueSettingsFlowViewModel newInstance() {
    return new LeagueSettingsFlowViewModel();
  }

  /**
   * Class initialization creates INSTANCE once, on the first create() call, without locking.
   */
  private static final class InstanceHolder {
    static final LeagueSettingsFlowViewModel_Factory INSTANCE = new LeagueSettingsFlowViewModel_Factory();
  }
}
