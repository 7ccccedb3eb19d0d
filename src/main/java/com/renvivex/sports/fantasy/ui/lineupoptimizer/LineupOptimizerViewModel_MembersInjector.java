/*
 * Writes the repository into LineupOptimizerViewModel's repo field after the view model has been
 * built.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of LineupOptimizerViewModel (see dagger/DaggerAppComponent).
 */
public final class LineupOptimizerViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.lineupoptimizer.LineupOptimizerViewModel.repo")
  public static void injectRepo(LineupOptimizerViewModel instance, FantasyRepository repo) {
    // This is a plain field write, so repo must be reachable from this package. A second call
    // replaces the earlier repository.
    instance.repo = repo;
  }
}
