package com.renvivex.sports.fantasy.ui.league.messages;

import dagger.internal.Factory;

/**
 * Creates LeagueMessagesFlowViewModel, which takes no constructor arguments, so the factory needs
 * no providers. The factory itself is a single shared instance held in InstanceHolder, yet each
 * get() still constructs a new view model.
 */
public final class LeagueMessagesFlowViewModel_Factory implements Factory<LeagueMessagesFlowViewModel> {
  @Override
  public LeagueMessagesFlowViewModel get() {
    return newInstance();
  }

  public static LeagueMessagesFlowViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeagueMessagesFlowViewModel newInstance() {
    return new LeagueMessagesFlowViewModel();
  }

  private static final class InstanceHolder {
    static final LeagueMessagesFlowViewModel_Factory INSTANCE = new LeagueMessagesFlowViewModel_Factory();
  }
}
