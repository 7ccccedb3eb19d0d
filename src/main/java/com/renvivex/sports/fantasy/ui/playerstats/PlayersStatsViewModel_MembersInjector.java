/*
 * Fills two fields of a PlayersStatsViewModel, repo and videoRepo, from two providers captured at
 * construction. injectMembers reads the FantasyRepository provider and sets repo first, then reads
 * the VideosRepository provider and sets videoRepo. If the second get() throws, repo is already
 * set and videoRepo is left untouched. Each static inject method can also be called on its own.
 */
package com.renvivex.sports.fantasy.ui.playerstats;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.VideosRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class PlayersStatsViewModel_MembersInjector implements MembersInjector<PlayersStatsViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  // Kept apart from repoProvider so that the two repositories come from separate bindings.
  private final Provider<VideosRepository> videoRepoProvider;

  public PlayersStatsViewModel_MembersInjector(Provider<FantasyRepository> repoProvider,
      Provider<VideosRepository> videoRepoProvider) {
    this.repoProvider = repoProvider;
    this.videoRepoProvider = videoRepoProvider;
  }

  public static MembersInjector<PlayersStatsViewModel> create(
      Provider<FantasyRepository> repoProvider, Provider<VideosRepository> videoRepoProvider) {
    return new PlayersStatsViewModel_MembersInjector(repoProvider, videoRepoProvider);
  }

  @Override
  public void injectMembers(PlayersStatsViewModel instance) {
    injectRepo(instance, repoProvider.get());
    injectVideoRepo(instance, videoRepoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsViewModel.repo")
  public static void injectRepo(PlayersStatsViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }

  // The @Named qualifier records which VideosRepository binding feeds videoRepo; the method itself
  // ignores it and stores whatever it is passed.
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsViewModel.videoRepo")
  @Named("kt_videos_repo")
  public static void injectVideoRepo(PlayersStatsViewModel instance, VideosRepository videoRepo) {
    instance.videoRepo = videoRepo;
  }
}
