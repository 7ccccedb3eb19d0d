/*
 * A static method the injection component calls with an already built DraftCentralViewModel,
 * storing the given FantasyRepository in its repo field.
 */
package com.renvivex.sports.fantasy.ui.draftcentral;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of DraftCentralViewModel (see dagger/DaggerAppComponent).
 */
public final class DraftCentralViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel.repo")
  public static void injectRepo(DraftCentralViewModel instance, FantasyRepository repo) {
    // A direct field write, so repo must not be private.
    instance.repo = repo;
  }
}
