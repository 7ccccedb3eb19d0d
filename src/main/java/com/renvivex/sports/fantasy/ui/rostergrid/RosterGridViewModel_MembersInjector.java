/*
 * Sets a RosterGridViewModel's repo field from a FantasyRepository provider. Construction only
 * stores the provider; the fetch and the assignment wait until injectMembers is called on a view
 * model.
 */
package com.renvivex.sports.fantasy.ui.rostergrid;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class RosterGridViewModel_MembersInjector implements MembersInjector<RosterGridViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  public RosterGridViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<RosterGridViewModel> create(
      Provider<FantasyRepository> repoProvider) {
    return new RosterGridViewModel_MembersInjector(repoProvider);
  }

  // Takes an existing instance, so the view model must be built before this runs, and repo holds
  // no injected value until then.
  @Override
  public void injectMembers(RosterGridViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.rostergrid.RosterGridViewModel.repo")
  public static void injectRepo(RosterGridViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
