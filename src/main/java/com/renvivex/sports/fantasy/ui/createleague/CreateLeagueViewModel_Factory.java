/*
 * Builds CreateLeagueViewModel instances for Dagger from four providers: Application,
 * FantasyRepository, FantasySharedPref and FantasyTeam. The constructor, or create(), only stores
 * the providers and resolves nothing. Each get() call pulls a value from every provider and passes
 * the four values to newInstance, which calls the view model's constructor. Callers that already
 * hold resolved values can call newInstance directly and skip the providers.
 */
package com.renvivex.sports.fantasy.ui.createleague;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateLeagueViewModel_Factory implements Factory<CreateLeagueViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FantasyRepository> repoProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public CreateLeagueViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FantasyRepository> repoProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  /**
   * Every call asks each provider again. Whether two view models share a repository or preferences
   * object therefore depends on how the component scopes those bindings, not on this factory.
   */
  @Override
  public CreateLeagueViewModel get() {
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasySharedPrefProvider.get(), fantasyTeamProvider.get());
  }

  public static CreateLeagueViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FantasyRepository> repoProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyTeam> fantasyTeamProvider) {
    return new CreateLeagueViewModel_Factory(applicationProvider, repoProvider, fantasySharedPrefProvider, fantasyTeamProvider);
  }

  /**
   * The arguments are passed straight through in the view model constructor's parameter order.
   */
  public static CreateLeagueViewModel newInstance(Application application,
      FantasyRepository repo, FantasySharedPref fantasySharedPref, FantasyTeam fantasyTeam) {
    return new CreateLeagueViewModel(application, repo, fantasySharedPref, fantasyTeam);
  }
}
