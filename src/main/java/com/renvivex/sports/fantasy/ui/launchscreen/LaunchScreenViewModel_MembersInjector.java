/*
 * Hands a FantasyRepository to an already constructed LaunchScreenViewModel by assigning the view
 * model's repo field.
 */
package com.renvivex.sports.fantasy.ui.launchscreen;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of LaunchScreenViewModel (see dagger/DaggerAppComponent).
 */
public final class LaunchScreenViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.launchscreen.LaunchScreenViewModel.repo")
  public static void injectRepo(LaunchScreenViewModel instance, FantasyRepository repo) {
    // No null check or single-use guard is applied; each call replaces repo with the argument.
    instance.repo = repo;
  }
}
