/*
 * Builds PlayerNewsViewModel instances for Dagger. The factory keeps a Provider for each of the
 * five constructor dependencies, which add a pro-teams repository to the usual set. On each get()
 * call, every provider is read once and the values go to newInstance, which runs the constructor.
 * create() stores the providers without resolving them, so dependency lookup waits until get() is
 * called.
 */
package com.renvivex.sports.fantasy.ui.research.playernews;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository;
import com.renvivex.sports.fantasy.repository.research.ResearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerNewsViewModel_Factory implements Factory<PlayerNewsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResearchRepository> repoProvider;

  /**
   * Supplies the pro-teams repository, the one dependency that sets this view model apart from the
   * other research view models.
   */
  private final Provider<ProTeamsRepository> proTeamsRepoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public PlayerNewsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.proTeamsRepoProvider = proTeamsRepoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  /**
   * Each call constructs a separate view model. Whether the repositories, team and preferences are
   * shared is left to the scoping of their providers.
   */
  @Override
  public PlayerNewsViewModel get() {
    return newInstance(applicationProvider.get(), repoProvider.get(), proTeamsRepoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static PlayerNewsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ResearchRepository> repoProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new PlayerNewsViewModel_Factory(applicationProvider, repoProvider, proTeamsRepoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * The argument order must follow the PlayerNewsViewModel constructor: application, research
   * repository, pro-teams repository, team, then preferences. Swapping the two repositories would
   * not compile, because their types differ.
   */
  public static PlayerNewsViewModel newInstance(Application application, ResearchRepository repo,
      ProTeamsRepository proTeamsRepo, FantasyTeam fantasyTeam,
      FantasySharedPref fantasySharedPref) {
    return new PlayerNewsViewModel(application, repo, proTeamsRepo, fantasyTeam, fantasySharedPref);
  }
}
