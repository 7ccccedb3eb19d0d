/*
 * Gives a PlayerNewsViewModel its FantasyRepository by field assignment: injectMembers reads the
 * one stored provider and passes the result to injectRepo.
 */
package com.renvivex.sports.fantasy.ui.playernews;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class PlayerNewsViewModel_MembersInjector implements MembersInjector<PlayerNewsViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  public PlayerNewsViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<PlayerNewsViewModel> create(
      Provider<FantasyRepository> repoProvider) {
    return new PlayerNewsViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(PlayerNewsViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  // Static, so a caller that already holds a repository can set the field without an injector. The
  // value is stored as given, with no null check, and the field can't be private because this
  // class writes it directly.
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.playernews.PlayerNewsViewModel.repo")
  public static void injectRepo(PlayerNewsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
