/*
 * Populates ResearchViewModel's repo and videoRepo fields from a FantasyRepository provider and a
 * VideosRepository provider. The injector only stores the two providers. injectMembers is where
 * they are read, repo first and videoRepo second, and each write goes through its own static
 * method. Nothing checks for null, so a provider that returns null leaves the field null.
 */
package com.renvivex.sports.fantasy.ui.research;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.FantasyRepository;
import com.renvivex.sports.fantasy.repository.VideosRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

@SuppressWarnings({"cast", "CheckReturnValue", "CheckResult"})
public final class ResearchViewModel_MembersInjector implements MembersInjector<ResearchViewModel> {
  private final Provider<FantasyRepository> repoProvider;

  // Its binding is told apart by the @Named qualifier on injectVideoRepo, not by anything in this
  // field.
  private final Provider<VideosRepository> videoRepoProvider;

  public ResearchViewModel_MembersInjector(Provider<FantasyRepository> repoProvider,
      Provider<VideosRepository> videoRepoProvider) {
    this.repoProvider = repoProvider;
    this.videoRepoProvider = videoRepoProvider;
  }

  public static MembersInjector<ResearchViewModel> create(Provider<FantasyRepository> repoProvider,
      Provider<VideosRepository> videoRepoProvider) {
    return new ResearchViewModel_MembersInjector(repoProvider, videoRepoProvider);
  }

  @Override
  public void injectMembers(ResearchViewModel instance) {
    // Calling injectMembers again replaces both fields with newly fetched values.
    injectRepo(instance, repoProvider.get());
    injectVideoRepo(instance, videoRepoProvider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.research.ResearchViewModel.repo")
  public static void injectRepo(ResearchViewModel instance, FantasyRepository repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.ui.research.ResearchViewModel.videoRepo")
  @Named("kt_videos_repo")
  public static void injectVideoRepo(ResearchViewModel instance, VideosRepository videoRepo) {
    instance.videoRepo = videoRepo;
  }
}
