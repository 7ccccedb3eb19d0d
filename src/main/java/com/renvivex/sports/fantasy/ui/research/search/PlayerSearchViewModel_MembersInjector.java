/*
 * Supplies a PlayerSearchViewModel with its repo field after it is created. The FantasyRepository
 * provider given to create is held, then read on each injectMembers call and passed to injectRepo.
 */
package com.renvivex.sports.fantasy.ui.research.search;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class PlayerSearchViewModel_MembersInjector implements MembersInjector<PlayerSearchViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  public PlayerSearchViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<PlayerSearchViewModel> create(
      Provider<FantasyRepository> repoProvider) {
    return new PlayerSearchViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(PlayerSearchViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  // Callers with a repository in hand can set the field through this static method without
  // building the injector; any earlier value is overwritten.
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.research.search.PlayerSearchViewModel.repo")
  public static void injectRepo(PlayerSearchViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
