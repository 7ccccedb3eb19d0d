/*
 * Builds MainViewModel instances for Dagger. get() pulls a FantasySharedPref, a
 * ProTeamsRepository, a FantasyRepository and a NotificationsRepository from their providers and
 * passes them to newInstance, which calls the constructor. create only wraps the four providers,
 * and newInstance can be called directly when the dependencies already exist.
 */
package com.renvivex.sports.fantasy.ui;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository;
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Holds one provider per constructor argument. The constructor and create take them in the same
  // order as MainViewModel's constructor.
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<ProTeamsRepository> proTeamsRepoProvider;

  private final Provider<FantasyRepository> fantasyRepoProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  public MainViewModel_Factory(Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider,
      Provider<FantasyRepository> fantasyRepoProvider,
      Provider<NotificationsRepository> notificationsRepoProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.proTeamsRepoProvider = proTeamsRepoProvider;
    this.fantasyRepoProvider = fantasyRepoProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
  }

  @Override
  public MainViewModel get() {
    // Asks every provider again on each call and returns a new view model. Whether the
    // repositories are shared depends only on how the providers are bound, not on this factory.
    return newInstance(fantasySharedPrefProvider.get(), proTeamsRepoProvider.get(), fantasyRepoProvider.get(), notificationsRepoProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<ProTeamsRepository> proTeamsRepoProvider,
      Provider<FantasyRepository> fantasyRepoProvider,
      Provider<NotificationsRepository> notificationsRepoProvider) {
    return new MainViewModel_Factory(fantasySharedPrefProvider, proTeamsRepoProvider, fantasyRepoProvider, notificationsRepoProvider);
  }

  // Passes its arguments straight to the constructor with no checks, so their order must match
  // MainViewModel's parameters.
  public static MainViewModel newInstance(FantasySharedPref fantasySharedPref,
      ProTeamsRepository proTeamsRepo, FantasyRepository fantasyRepo,
      NotificationsRepository notificationsRepo) {
    return new MainViewModel(fantasySharedPref, proTeamsRepo, fantasyRepo, notificationsRepo);
  }
}
