package com.renvivex.sports.fantasy.ui.gametracker;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of GameTrackerViewModel (see dagger/DaggerAppComponent).
 */
public final class GameTrackerViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.gametracker.GameTrackerViewModel.repo")
  public static void injectRepo(GameTrackerViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
