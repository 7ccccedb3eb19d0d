/*
 * Provides one static setter that places a FantasyRepository into SeriesHistoryViewModel's repo
 * field; it holds no state between calls.
 */
package com.renvivex.sports.fantasy.ui.serieshistory;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of SeriesHistoryViewModel (see dagger/DaggerAppComponent).
 */
public final class SeriesHistoryViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.serieshistory.SeriesHistoryViewModel.repo")
  public static void injectRepo(SeriesHistoryViewModel instance, FantasyRepository repo) {
    // The field is assigned directly, so repo must stay non-private and reachable from this
    // package.
    instance.repo = repo;
  }
}
