package com.renvivex.sports.fantasy.ui.leaguehome;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of LeagueHomeViewModel (see dagger/DaggerAppComponent).
 */
public final class LeagueHomeViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeViewModel.repo")
  public static void injectRepo(LeagueHomeViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
