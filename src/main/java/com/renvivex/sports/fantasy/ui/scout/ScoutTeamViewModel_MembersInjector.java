package com.renvivex.sports.fantasy.ui.scout;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of ScoutTeamViewModel (see dagger/DaggerAppComponent).
 */
public final class ScoutTeamViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.scout.ScoutTeamViewModel.repo")
  public static void injectRepo(ScoutTeamViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
