/*
 * Assigns a PlayerProfileViewModel's repo and videoRepo fields, in that order, from the two
 * providers passed to create or to the constructor. Each injectMembers call runs get() on both
 * providers again, since nothing is cached here, so injecting the same object twice overwrites
 * both fields.
 */
package com.renvivex.sports.fantasy.ui.profile;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.VideosRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class PlayerProfileViewModel_MembersInjector implements MembersInjector<PlayerProfileViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  private final Provider<VideosRepository> videoRepoProvider;

  public PlayerProfileViewModel_MembersInjector(Provider<FantasyRepository> repoProvider,
      Provider<VideosRepository> videoRepoProvider) {
    this.repoProvider = repoProvider;
    this.videoRepoProvider = videoRepoProvider;
  }

  public static MembersInjector<PlayerProfileViewModel> create(
      Provider<FantasyRepository> repoProvider, Provider<VideosRepository> videoRepoProvider) {
    return new PlayerProfileViewModel_MembersInjector(repoProvider, videoRepoProvider);
  }

  @Override
  public void injectMembers(PlayerProfileViewModel instance) {
    // The two values are fetched and stored one at a time, so an exception from the video provider
    // leaves repo already assigned.
    injectRepo(instance, repoProvider.get());
    injectVideoRepo(instance, videoRepoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel.repo")
  public static void injectRepo(PlayerProfileViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }

  // Stores videoRepo exactly as passed; the @Named value only tags which binding supplies it.
  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel.videoRepo")
  @Named("kt_videos_repo")
  public static void injectVideoRepo(PlayerProfileViewModel instance, VideosRepository videoRepo) {
    instance.videoRepo = videoRepo;
  }
}
