/*
 * Wires a RosterResearchViewModel's repo field. One FantasyRepository provider is kept, and
 * injectMembers reads it and calls injectRepo to assign the result.
 */
package com.renvivex.sports.fantasy.ui.research;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class RosterResearchViewModel_MembersInjector implements MembersInjector<RosterResearchViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  public RosterResearchViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<RosterResearchViewModel> create(
      Provider<FantasyRepository> repoProvider) {
    return new RosterResearchViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(RosterResearchViewModel instance) {
    // A new get() happens on each call, so the view model receives whatever the provider yields at
    // injection time, not at injector creation.
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.research.RosterResearchViewModel.repo")
  public static void injectRepo(RosterResearchViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
