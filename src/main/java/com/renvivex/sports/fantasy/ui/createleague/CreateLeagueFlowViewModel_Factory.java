/*
 * Creates CreateLeagueFlowViewModel instances for Dagger. The view model takes no constructor
 * arguments, so one shared factory from create() serves every request, and each get() builds a new
 * instance through newInstance.
 */
package com.renvivex.sports.fantasy.ui.createleague;

import dagger.internal.Factory;

public final class CreateLeagueFlowViewModel_Factory implements Factory<CreateLeagueFlowViewModel> {
  @Override
  public CreateLeagueFlowViewModel get() {
    return newInstance();
  }

  public static CreateLeagueFlowViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateLeagueFlowViewModel newInstance() {
    return new CreateLeagueFlowViewModel();
  }

  /**
   * The nested holder class delays creating the shared factory until create() first reads
   * INSTANCE, which relies on the JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final CreateLeagueFlowViewModel_Factory INSTANCE = new CreateLeagueFlowViewModel_Factory();
  }
}
