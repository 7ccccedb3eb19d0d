/*
 * Static helper that assigns the given repository straight to CommishAddDropViewModel's repo
 * field, so that field cannot be private and receives the repository only when this runs.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of CommishAddDropViewModel (see dagger/DaggerAppComponent).
 */
public final class CommishAddDropViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.commissionertools.adddrop.CommishAddDropViewModel.repo")
  public static void injectRepo(CommishAddDropViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
