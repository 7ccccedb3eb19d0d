/*
 * Builds LeagueSettingsRepository from a FantasySharedPref and a FantasyRepository. The factory
 * instance holds providers for both and resolves them on each get(). The static newInstance lets
 * callers that already hold the two objects construct the repository directly.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeagueSettingsRepository_Factory implements Factory<LeagueSettingsRepository> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyRepository> fantasyRepoProvider;

  public LeagueSettingsRepository_Factory(Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyRepository> fantasyRepoProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.fantasyRepoProvider = fantasyRepoProvider;
  }

  @Override
  public LeagueSettingsRepository get() {
    // Arguments are evaluated left to right, so the shared preferences are fetched before the
    // repository, matching the constructor's parameter order.
    return newInstance(fantasySharedPrefProvider.get(), fantasyRepoProvider.get());
  }

  public static LeagueSettingsRepository_Factory create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyRepository> fantasyRepoProvider) {
    return new LeagueSettingsRepository_Factory(fantasySharedPrefProvider, fantasyRepoProvider);
  }

  /**
   * Performs no checks, so null arguments reach the constructor as given.
   */
  public static LeagueSettingsRepository newInstance(FantasySharedPref fantasySharedPref,
      FantasyRepository fantasyRepo) {
    return new LeagueSettingsRepository(fantasySharedPref, fantasyRepo);
  }
}
