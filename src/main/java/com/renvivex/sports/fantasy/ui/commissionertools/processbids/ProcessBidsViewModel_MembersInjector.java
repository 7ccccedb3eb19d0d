/*
 * Gives ProcessBidsViewModel its FantasyRepository after the object has been built, by writing the
 * value straight into its repo field.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of ProcessBidsViewModel (see dagger/DaggerAppComponent).
 */
public final class ProcessBidsViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.commissionertools.processbids.ProcessBidsViewModel.repo")
  public static void injectRepo(ProcessBidsViewModel instance, FantasyRepository repo) {
    // This is a direct field write, not a setter call, so repo must be visible from this package,
    // and any earlier value is replaced.
    instance.repo = repo;
  }
}
