/*
 * Assigns the repo field of a FantasyArticleViewModel, which here is a FlyRepository rather than
 * the FantasyRepository the other injectors use. The provider is stored once; injectMembers takes
 * a value from it and writes it with injectRepo.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice.article;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FlyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class FantasyArticleViewModel_MembersInjector implements MembersInjector<FantasyArticleViewModel> {
  private final Provider<FlyRepository> repoProvider;

  public FantasyArticleViewModel_MembersInjector(Provider<FlyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<FantasyArticleViewModel> create(
      Provider<FlyRepository> repoProvider) {
    return new FantasyArticleViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(FantasyArticleViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  // A plain field store with no check; the field is written from this class, so it must be visible
  // within its package.
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.research.fantasyadvice.article.FantasyArticleViewModel.repo")
  public static void injectRepo(FantasyArticleViewModel instance, FlyRepository repo) {
    instance.repo = repo;
  }
}
