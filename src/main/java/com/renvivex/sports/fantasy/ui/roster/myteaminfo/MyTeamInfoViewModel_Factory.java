/*
 * Builds MyTeamInfoViewModel instances for Dagger from four providers: the application, a league
 * repository, the fantasy team and the fantasy shared preferences. create wraps the providers, and
 * get() reads each once and passes the values to newInstance, which calls the constructor. No
 * saved state is injected here. Every get() yields a new view model.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.league.LeagueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyTeamInfoViewModel_Factory implements Factory<MyTeamInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeagueRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public MyTeamInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  /**
   * Providers are read only when get() runs, so their values are resolved per view model rather
   * than when the factory is created.
   */
  @Override
  public MyTeamInfoViewModel get() {
    // Order matches the MyTeamInfoViewModel constructor: application, repository, team,
    // preferences.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static MyTeamInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LeagueRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new MyTeamInfoViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Direct construction path with no checks; a null argument is passed through to the constructor.
   */
  public static MyTeamInfoViewModel newInstance(Application application,
      LeagueRepository repository, FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new MyTeamInfoViewModel(application, repository, fantasyTeam, fantasySharedPref);
  }
}
