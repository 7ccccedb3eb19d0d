/*
 * Sets the repository field of a WilliamHillOddsViewModel from a provider of FantasyRepository.
 * The constructor or create keeps the provider, injectMembers takes one repository from it and
 * hands it to injectRepo, which writes the field directly, so that field must not be private.
 */
package com.renvivex.sports.fantasy.ui.williamhill;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class WilliamHillOddsViewModel_MembersInjector implements MembersInjector<WilliamHillOddsViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  public WilliamHillOddsViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<WilliamHillOddsViewModel> create(Provider<FantasyRepository> repoProvider) {
    return new WilliamHillOddsViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(WilliamHillOddsViewModel instance) {
    // The provider is asked once per injected instance, not when the injector is built.
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.williamhill.WilliamHillOddsViewModel.repo")
  public static void injectRepo(WilliamHillOddsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
