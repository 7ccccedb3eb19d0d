package com.renvivex.sports.fantasy.ui.standings;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of StandingsViewModel (see dagger/DaggerAppComponent).
 */
public final class StandingsViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.standings.StandingsViewModel.repo")
  public static void injectRepo(StandingsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
