/*
 * Writes the provided FantasyRepository into CreateLeagueViewModel's repo field by direct
 * assignment, so the field has to be non-private and is filled only by this call.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.createleague;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of CreateLeagueViewModel (see dagger/DaggerAppComponent).
 */
public final class CreateLeagueViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.commissionertools.createleague.CreateLeagueViewModel.repo")
  public static void injectRepo(CreateLeagueViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
