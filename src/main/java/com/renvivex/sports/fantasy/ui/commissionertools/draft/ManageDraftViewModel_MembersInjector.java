/*
 * Direct field injection for ManageDraftViewModel: injectRepo stores the repository in the
 * non-private repo field, which receives it only when the call is made.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of ManageDraftViewModel (see dagger/DaggerAppComponent).
 */
public final class ManageDraftViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.commissionertools.draft.ManageDraftViewModel.repo")
  public static void injectRepo(ManageDraftViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
