/*
 * Builds ChatViewModel objects for Dagger. Each get call takes an Application, a FantasyRepository
 * and a ChatClientV2 from the three stored providers and passes them to the ViewModel constructor.
 * create only wraps the providers, and newInstance lets a caller that already holds all three
 * objects skip them.
 */
package com.renvivex.sports.fantasy.ui.chat;

import android.app.Application;

import com.renvivex.sports.fantasy.repository.ChatClientV2;
import com.renvivex.sports.fantasy.repository.FantasyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FantasyRepository> repoProvider;

  private final Provider<ChatClientV2> chatClientProvider;

  public ChatViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FantasyRepository> repoProvider, Provider<ChatClientV2> chatClientProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.chatClientProvider = chatClientProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call asks every provider again and returns a new ViewModel, so whether the three
    // dependencies are shared between ViewModels depends only on how the providers are scoped.
    return newInstance(applicationProvider.get(), repoProvider.get(), chatClientProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FantasyRepository> repoProvider, Provider<ChatClientV2> chatClientProvider) {
    return new ChatViewModel_Factory(applicationProvider, repoProvider, chatClientProvider);
  }

  public static ChatViewModel newInstance(Application application,
      FantasyRepository repo, ChatClientV2 chatClient) {
    return new ChatViewModel(application, repo, chatClient);
  }
}
