/*
 * Puts a FantasyRepository into an already created CommishToolsViewModel through one static call
 * that sets its repo field.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.tools;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of CommishToolsViewModel (see dagger/DaggerAppComponent).
 */
public final class CommishToolsViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsViewModel.repo")
  public static void injectRepo(CommishToolsViewModel instance, FantasyRepository repo) {
    // Calling this again overwrites the repo field; nothing checks whether it was already set or
    // whether repo is null.
    instance.repo = repo;
  }
}
