/*
 * Sets the repo field of an existing EditTeamInfoViewModel to the given FantasyRepository through
 * one static method.
 */
package com.renvivex.sports.fantasy.ui.editteaminfo;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of EditTeamInfoViewModel (see dagger/DaggerAppComponent).
 */
public final class EditTeamInfoViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.editteaminfo.EditTeamInfoViewModel.repo")
  public static void injectRepo(EditTeamInfoViewModel instance, FantasyRepository repo) {
    // The field is assigned directly, so it must be accessible from this package, and whatever
    // value it held before is overwritten.
    instance.repo = repo;
  }
}
