/*
 * Builds ModalDemoViewModel instances for Dagger. The factory holds three providers, for the
 * Application, the DataTableRepository and the FantasyTeam. On each get() it pulls one value from
 * each provider and passes them to the constructor through newInstance.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

import android.app.Application;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.datatable.DataTableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ModalDemoViewModel_Factory implements Factory<ModalDemoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataTableRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public ModalDemoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataTableRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  @Override
  public ModalDemoViewModel get() {
    // Each provider is queried on every call, in constructor order. Whether two view models share
    // a repository or team therefore depends on how those providers are scoped, not on this
    // factory.
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get());
  }

  public static ModalDemoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataTableRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    return new ModalDemoViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider);
  }

  /**
   * Builds the view model straight from the given objects, without providers. get() also goes
   * through this method.
   */
  public static ModalDemoViewModel newInstance(Application application, DataTableRepository repo,
      FantasyTeam fantasyTeam) {
    return new ModalDemoViewModel(application, repo, fantasyTeam);
  }
}
