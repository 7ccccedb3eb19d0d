/*
 * Provides one static setter that puts a FantasyRepository into ScoringPreviewViewModel's repo
 * field; it creates and keeps nothing of its own.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of ScoringPreviewViewModel (see dagger/DaggerAppComponent).
 */
public final class ScoringPreviewViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewViewModel.repo")
  public static void injectRepo(ScoringPreviewViewModel instance, FantasyRepository repo) {
    // This is a plain field assignment, so repo must stay non-private and visible from this
    // package.
    instance.repo = repo;
  }
}
