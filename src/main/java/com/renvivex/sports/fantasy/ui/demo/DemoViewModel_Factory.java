/*
 * Builds DemoViewModel instances for Dagger from three providers: Application, DataTableRepository
 * and FantasyTeam. The constructor, or create(), only stores the providers. Each get() call
 * resolves all three and passes them to newInstance, which calls the view model's constructor in
 * the same order.
 */
package com.renvivex.sports.fantasy.ui.demo;

import android.app.Application;

import com.renvivex.sports.fantasy.data.team.FantasyTeam;
import com.renvivex.sports.fantasy.repository.datatable.DataTableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DemoViewModel_Factory implements Factory<DemoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataTableRepository> repoProvider;

  private final Provider<FantasyTeam> fantasyTeamProvider;

  public DemoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataTableRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.fantasyTeamProvider = fantasyTeamProvider;
  }

  /**
   * Every call asks the providers again. Whether instances share a repository therefore depends on
   * the component's scoping of that binding.
   */
  @Override
  public DemoViewModel get() {
    return newInstance(applicationProvider.get(), repoProvider.get(), fantasyTeamProvider.get());
  }

  public static DemoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataTableRepository> repoProvider, Provider<FantasyTeam> fantasyTeamProvider) {
    return new DemoViewModel_Factory(applicationProvider, repoProvider, fantasyTeamProvider);
  }

  public static DemoViewModel newInstance(Application application, DataTableRepository repo,
      FantasyTeam fantasyTeam) {
    return new DemoViewModel(application, repo, fantasyTeam);
  }
}
