/*
 * Assigns CommishManageTeamsViewModel's repo field from outside the class, so that field cannot be
 * private and receives the repository only once injectRepo has run on the instance.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of CommishManageTeamsViewModel (see dagger/DaggerAppComponent).
 */
public final class CommishManageTeamsViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.commissionertools.invite.CommishManageTeamsViewModel.repo")
  public static void injectRepo(CommishManageTeamsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
