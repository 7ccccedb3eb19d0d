/*
 * One static hook the injection component calls on a DraftResultsViewModel it already holds,
 * handing it a FantasyRepository through the repo field.
 */
package com.renvivex.sports.fantasy.ui.draftresults;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of DraftResultsViewModel (see dagger/DaggerAppComponent).
 */
public final class DraftResultsViewModel_MembersInjector {
  /**
   * Names for Dagger the exact field this method fills.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.draftresults.DraftResultsViewModel.repo")
  public static void injectRepo(DraftResultsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
