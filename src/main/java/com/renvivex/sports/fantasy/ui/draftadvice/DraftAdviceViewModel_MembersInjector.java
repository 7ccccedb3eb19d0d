package com.renvivex.sports.fantasy.ui.draftadvice;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of DraftAdviceViewModel (see dagger/DaggerAppComponent).
 */
public final class DraftAdviceViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.draftadvice.DraftAdviceViewModel.repo")
  public static void injectRepo(DraftAdviceViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
