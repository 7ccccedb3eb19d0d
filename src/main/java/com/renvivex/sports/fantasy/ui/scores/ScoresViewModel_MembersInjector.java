package com.renvivex.sports.fantasy.ui.scores;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of ScoresViewModel (see dagger/DaggerAppComponent).
 */
public final class ScoresViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.scores.ScoresViewModel.repo")
  public static void injectRepo(ScoresViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
