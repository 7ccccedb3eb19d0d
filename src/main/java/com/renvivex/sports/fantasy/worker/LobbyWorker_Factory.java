/*
 * Builds LobbyWorker by joining WorkManager's Context and WorkerParameters with a
 * FantasySharedPref and a LobbyRepository taken from their providers. get asks both providers for
 * every worker and passes everything to newInstance, the one place the constructor runs.
 */
package com.renvivex.sports.fantasy.worker;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository;

import dagger.internal.Provider;

/**
 * Builds LobbyWorker for its assisted factory: Context and WorkerParameters come from WorkManager, the
 * rest from their providers on each get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LobbyWorker_Factory {
  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  private final Provider<LobbyRepository> lobbyRepositoryProvider;

  // Private, so create is the only way to obtain a factory.
  private LobbyWorker_Factory(Provider<FantasySharedPref> fantasySharedPrefProvider, Provider<LobbyRepository> lobbyRepositoryProvider) {
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
    this.lobbyRepositoryProvider = lobbyRepositoryProvider;
  }

  public LobbyWorker get(Context context, WorkerParameters workerParams) {
    // The providers are read in constructor parameter order. Whether repeated calls share one
    // repository depends on how that binding is scoped.
    return newInstance(context, workerParams, fantasySharedPrefProvider.get(), lobbyRepositoryProvider.get());
  }

  public static LobbyWorker_Factory create(Provider<FantasySharedPref> fantasySharedPrefProvider, Provider<LobbyRepository> lobbyRepositoryProvider) {
    return new LobbyWorker_Factory(fantasySharedPrefProvider, lobbyRepositoryProvider);
  }

  // The arguments must follow the constructor's order: Context, WorkerParameters,
  // FantasySharedPref, then LobbyRepository.
  public static LobbyWorker newInstance(Context context, WorkerParameters workerParams, FantasySharedPref fantasySharedPref, LobbyRepository lobbyRepository) {
    return new LobbyWorker(context, workerParams, fantasySharedPref, lobbyRepository);
  }
}
