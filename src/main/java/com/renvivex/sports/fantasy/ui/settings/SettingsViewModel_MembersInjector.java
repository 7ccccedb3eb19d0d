package com.renvivex.sports.fantasy.ui.settings;

import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the older component's @Inject fields of SettingsViewModel (see dagger/DaggerAppComponent).
 */
public final class SettingsViewModel_MembersInjector {
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.settings.SettingsViewModel.repo")
  public static void injectRepo(SettingsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }
}
