package com.renvivex.sports.fantasy.ui.myteam;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of MyTeamViewModel (see dagger/DaggerAppComponent).
 */
public final class MyTeamViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.myteam.MyTeamViewModel.repo")
  public static void injectRepo(MyTeamViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
