/*
 * Fills the repo field of a PendingTransactionsViewModel after the object is built. The provider
 * is stored once, and every injectMembers call pulls a FantasyRepository from it and writes it
 * through the static injectRepo.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class PendingTransactionsViewModel_MembersInjector implements MembersInjector<PendingTransactionsViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  public PendingTransactionsViewModel_MembersInjector(Provider<FantasyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<PendingTransactionsViewModel> create(
      Provider<FantasyRepository> repoProvider) {
    return new PendingTransactionsViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(PendingTransactionsViewModel instance) {
    // get() runs on every call, so injecting two view models asks the provider twice; whether both
    // receive the same repository depends on the provider.
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsViewModel.repo")
  public static void injectRepo(PendingTransactionsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
