/*
 * Builds a ChatClientV2 from a ChatService and a FantasySharedPref. Unlike the AppModule
 * factories, it holds a ChatModule instance and calls the provide method on that object, so every
 * client it creates comes from the same module object. get() resolves the service and then the
 * preferences, and the static method calls provideChatClient on the module and null-checks the
 * result.
 */
package com.renvivex.sports.fantasy.hilt;

import com.renvivex.sports.fantasy.FantasySharedPref;
import com.renvivex.sports.fantasy.repository.ChatClientV2;
import com.renvivex.sports.fantasy.repository.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatModule_ProvideChatClientFactory implements Factory<ChatClientV2> {
  /**
   * The module object passed in at construction. The static method receives it as $this and calls
   * the provide method on it, so it must not be null.
   */
  private final ChatModule module;

  private final Provider<ChatService> secureServiceProvider;

  private final Provider<FantasySharedPref> fantasySharedPrefProvider;

  public ChatModule_ProvideChatClientFactory(ChatModule module,
      Provider<ChatService> secureServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    this.module = module;
    this.secureServiceProvider = secureServiceProvider;
    this.fantasySharedPrefProvider = fantasySharedPrefProvider;
  }

  @Override
  public ChatClientV2 get() {
    return provideChatClient(module, secureServiceProvider.get(), fantasySharedPrefProvider.get());
  }

  public static ChatModule_ProvideChatClientFactory create(ChatModule module,
      Provider<ChatService> secureServiceProvider,
      Provider<FantasySharedPref> fantasySharedPrefProvider) {
    return new ChatModule_ProvideChatClientFactory(module, secureServiceProvider, fantasySharedPrefProvider);
  }

  public static ChatClientV2 provideChatClient(ChatModule $this, ChatService secureService,
      FantasySharedPref fantasySharedPref) {
    return Preconditions.checkNotNullFromProvides($this.provideChatClient(secureService, fantasySharedPref));
  }
}
