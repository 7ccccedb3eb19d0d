/*
 * Builds WaiverOrderViewModel instances from four providers: the Application, a RosterRepository,
 * a FantasyTeam and a FantasySharedPref. The constructor keeps the providers. Each get call draws
 * one value from every provider and passes them to newInstance, which calls the view model
 * constructor with the arguments in that fixed order.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.roster.RosterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WaiverOrderViewModel_Factory implements Factory<WaiverOrderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public WaiverOrderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public WaiverOrderViewModel get() {
    // All four providers are queried on each call. Whether the repository or team is shared
    // between instances depends on the scoping of those bindings, not on this factory.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get(), fantasySharedPrefProvider.get());
  }

  public static WaiverOrderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RosterRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new WaiverOrderViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider, fantasySharedPrefProvider);
  }

  /**
   * Being static, this lets code that already holds the four values build the view model without a
   * factory instance.
   */
  public static WaiverOrderViewModel newInstance(Application application, RosterRepository repo,
      FantasyTeam fantasyTeam, FantasySharedPref fantasySharedPref) {
    return new WaiverOrderViewModel(application, repo, fantasyTeam, fantasySharedPref);
  }
}
