/*
 * Builds AdviceViewModel instances for Dagger. The constructor stores five providers. Each get()
 * call resolves all five again and passes them to newInstance, which calls the AdviceViewModel
 * constructor directly. create() is a static shortcut for the constructor. newInstance lets code
 * that already holds the five values build the view model without any providers.
 */
package com.renvivex.sports.fantasy.ui.advice;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository;
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdviceViewModel_Factory implements Factory<AdviceViewModel> {
  private final Provider<AdviceRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> prefsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ProTeamsRepository> proTeamsRepoProvider;

  public AdviceViewModel_Factory(Provider<AdviceRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<FantasySharedPref> prefsProvider,
      Provider<Application> applicationProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider) {
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.prefsProvider = prefsProvider;
    this.applicationProvider = applicationProvider;
    this.proTeamsRepoProvider = proTeamsRepoProvider;
  }

  @Override
  public AdviceViewModel get() {
    // Every call returns a new AdviceViewModel. Whether the five arguments are shared between
    // calls depends only on how each provider is bound, not on this class.
    return newInstance(repoProvider.get(), fantasyTeamProvider.get(), prefsProvider.get(), applicationProvider.get(), proTeamsRepoProvider.get());
  }

  public static AdviceViewModel_Factory create(Provider<AdviceRepository> repoProvider,
      Provider<FantasyTeam> fantasyTeamProvider, Provider<FantasySharedPref> prefsProvider,
      Provider<Application> applicationProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider) {
    return new AdviceViewModel_Factory(repoProvider, fantasyTeamProvider, prefsProvider, applicationProvider, proTeamsRepoProvider);
  }

  public static AdviceViewModel newInstance(AdviceRepository repo, FantasyTeam fantasyTeam,
      FantasySharedPref prefs, Application application, ProTeamsRepository proTeamsRepo) {
    // The arguments are passed straight through in constructor order. A change to the
    // AdviceViewModel constructor must therefore be mirrored here, in get() and in create().
    return new AdviceViewModel(repo, fantasyTeam, prefs, application, proTeamsRepo);
  }
}
