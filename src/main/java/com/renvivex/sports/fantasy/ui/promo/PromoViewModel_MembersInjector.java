/*
 * Gives a PromoViewModel its FantasyRepository after construction. The provider passed to create
 * is kept, and injectMembers fetches from it and assigns the repo field via injectRepo.
 */
package com.renvivex.sports.fantasy.ui.promo;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class PromoViewModel_MembersInjector implements MembersInjector<PromoViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  public PromoViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<PromoViewModel> create(Provider<FantasyRepository> repoProvider) {
    return new PromoViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(PromoViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  // The annotation names the exact field written below; because the method is static, the
  // assignment can be made without an injector instance.
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.promo.PromoViewModel.repo")
  public static void injectRepo(PromoViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
