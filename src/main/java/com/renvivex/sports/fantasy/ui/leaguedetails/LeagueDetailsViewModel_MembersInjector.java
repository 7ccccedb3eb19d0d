/*
 * Stores a supplied FantasyRepository into a LeagueDetailsViewModel's repo field through one
 * static method, with no checks, so a null repo is stored as given.
 */
package com.renvivex.sports.fantasy.ui.leaguedetails;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of LeagueDetailsViewModel (see dagger/DaggerAppComponent).
 */
public final class LeagueDetailsViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.leaguedetails.LeagueDetailsViewModel.repo")
  public static void injectRepo(LeagueDetailsViewModel instance, FantasyRepository repo) {
    // Direct assignment from this class requires repo to stay non-private in
    // LeagueDetailsViewModel.
    instance.repo = repo;
  }
}
