package com.renvivex.sports.fantasy.ui.adddrop;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of DropPlayerViewModel (see dagger/DaggerAppComponent).
 */
public final class DropPlayerViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.adddrop.DropPlayerViewModel.repo")
  public static void injectRepo(DropPlayerViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
