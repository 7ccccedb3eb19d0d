/*
 * Fills two fields of a FantasyApp instance, a FantasySharedPref and a HiltWorkerFactory, from
 * providers given to the constructor or to create. injectMembers calls get on both providers each
 * time it runs and passes the results to the two static setters. Those setters assign the fields
 * directly and can also be called on their own with values already in hand.
 */
package com.renvivex.sports.fantasy;

import dagger.internal.InjectedFieldSignature;
import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FantasyApp_MembersInjector implements MembersInjector<FantasyApp> {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  /**
   * Only stores the providers and calls neither, so a null provider fails later in injectMembers
   * rather than here.
   */
  public FantasyApp_MembersInjector(Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<FantasyApp> create(
      Provider<FantasySharedPref> fantasySharedPrefProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new FantasyApp_MembersInjector(fantasySharedPrefProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(FantasyApp instance) {
    // The shared-pref field is set before the worker factory, and each get runs at this moment,
    // because this class keeps no value between calls.
    injectFantasySharedPref(instance, fantasySharedPrefProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Assigns whatever value it is given, including null, straight into the field, so that field
   * must be visible from this package.
   */
  @InjectedFieldSignature("com.renvivex.sports.fantasy.FantasyApp.fantasySharedPref")
  public static void injectFantasySharedPref(FantasyApp instance,
      FantasySharedPref fantasySharedPref) {
    instance.fantasySharedPref = fantasySharedPref;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.FantasyApp.workerFactory")
  public static void injectWorkerFactory(FantasyApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
