/*
 * Builds TeamNotificationsViewModel instances from five Dagger providers: the Application, the
 * shared preferences store, the fantasy repository, a SavedStateHandle and the notifications
 * repository. create or the constructor stores the providers. get pulls one value from each
 * provider and passes them to newInstance, which calls the view model constructor in the same
 * argument order. newInstance can also be called directly when the values are already at hand.
 */
package com.renvivex.sports.fantasy.ui.account;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamNotificationsViewModel_Factory implements Factory<TeamNotificationsViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<FantasyRepository> repoProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public TeamNotificationsViewModel_Factory(Provider<Application> appProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider, Provider<FantasyRepository> repoProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.appProvider = appProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.repoProvider = repoProvider;
    this.stateProvider = stateProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public TeamNotificationsViewModel get() {
    // Reads the providers left to right in constructor order and builds a new view model on each
    // call. Whether the arguments are shared depends on each provider's scope. An exception from
    // any provider stops construction.
    return newInstance(appProvider.get(), fantasySharedPrefProvider.get(), repoProvider.get(), stateProvider.get(), notificationsRepositoryProvider.get());
  }

  public static TeamNotificationsViewModel_Factory create(Provider<Application> appProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<FantasyRepository> repoProvider, Provider<SavedStateHandle> stateProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new TeamNotificationsViewModel_Factory(appProvider, fantasySharedPrefProvider, repoProvider, stateProvider, notificationsRepositoryProvider);
  }

  // Passes arguments through unchanged and in the same order as the constructor's parameters, so a
  // change to that order must be made in both places together.
  public static TeamNotificationsViewModel newInstance(Application app,
      FantasySharedPref fantasySharedPref, FantasyRepository repo, SavedStateHandle state,
      NotificationsRepository notificationsRepository) {
    return new TeamNotificationsViewModel(app, fantasySharedPref, repo, state, notificationsRepository);
  }
}
