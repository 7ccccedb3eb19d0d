package com.renvivex.sports.fantasy.ui.leaguefeed;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of LeagueFeedViewModel (see dagger/DaggerAppComponent).
 */
public final class LeagueFeedViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel.repo")
  public static void injectRepo(LeagueFeedViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
