/*
 * Supplies an existing CommishSetLineupViewModel with its FantasyRepository through one static
 * method that assigns the repo field.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.setlineup;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of CommishSetLineupViewModel (see dagger/DaggerAppComponent).
 */
public final class CommishSetLineupViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.commissionertools.setlineup.CommishSetLineupViewModel.repo")
  public static void injectRepo(CommishSetLineupViewModel instance, FantasyRepository repo) {
    // The annotation above records the full name of the field written here, so it has to match the
    // field in the view model.
    instance.repo = repo;
  }
}
