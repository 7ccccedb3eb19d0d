/*
 * Builds the AdviceRepository from the Application, an AdviceService and a FantasySharedPref.
 * get() draws the three from their providers in that order and hands them to NetworkModule's
 * INSTANCE. The repository is null-checked, so a null from the module fails at injection with
 * NullPointerException. The static method offers the same path to callers that already hold the
 * three objects.
 */
package com.renvivex.sports.fantasy.hilt;

import android.app.Application;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository;
import com.renvivex.sports.fantasy.repository.advice.AdviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAdviceRepositoryFactory implements Factory<AdviceRepository> {
  private final Provider<Application> appProvider;

  /**
   * Resolved second in get(), after the Application and before the preferences, so creating the
   * service happens within this factory's get() call.
   */
  private final Provider<AdviceService> apiServiceProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public NetworkModule_ProvideAdviceRepositoryFactory(Provider<Application> appProvider,
      Provider<AdviceService> apiServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.appProvider = appProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public AdviceRepository get() {
    return provideAdviceRepository(appProvider.get(), apiServiceProvider.get(), fantasySharedPrefProvider.get());
  }

  public static NetworkModule_ProvideAdviceRepositoryFactory create(Provider<Application> appProvider,
      Provider<AdviceService> apiServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new NetworkModule_ProvideAdviceRepositoryFactory(appProvider, apiServiceProvider, fantasySharedPrefProvider);
  }

  /**
   * Same null-checked module call as get(), for when the Application, service and preferences are
   * already at hand.
   */
  public static AdviceRepository provideAdviceRepository(Application app, AdviceService apiService,
      FantasySharedPref fantasySharedPref) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdviceRepository(app, apiService, fantasySharedPref));
  }
}
