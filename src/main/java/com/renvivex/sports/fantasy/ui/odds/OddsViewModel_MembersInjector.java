/*
 * Sets the repo field of an OddsViewModel that already exists, using a FantasyRepository taken
 * from a provider. The constructor or create captures the provider, and each injectMembers call
 * asks it for a value and hands that value to injectRepo.
 */
package com.renvivex.sports.fantasy.ui.odds;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class OddsViewModel_MembersInjector implements MembersInjector<OddsViewModel> {
  // Kept for the injector's lifetime; nothing is fetched from it until injectMembers runs.
  private final Provider<FantasyRepository> repoProvider;

  public OddsViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<OddsViewModel> create(Provider<FantasyRepository> repoProvider) {
    return new OddsViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(OddsViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.odds.OddsViewModel.repo")
  public static void injectRepo(OddsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
