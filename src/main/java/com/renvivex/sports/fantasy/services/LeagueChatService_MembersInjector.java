/*
 * Fills the chatClientV2 field of an already built LeagueChatService with a ChatClientV2 taken
 * from a Dagger Provider. injectMembers fetches the value, then hands it to the static setter,
 * which can also be called on its own.
 */
package com.renvivex.sports.fantasy.services;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.ChatClientV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeagueChatService_MembersInjector implements MembersInjector<LeagueChatService> {
  private final Provider<ChatClientV2> chatClientV2Provider;

  public LeagueChatService_MembersInjector(Provider<ChatClientV2> chatClientV2Provider) {
    this.chatClientV2Provider = chatClientV2Provider;
  }

  public static MembersInjector<LeagueChatService> create(
      Provider<ChatClientV2> chatClientV2Provider) {
    return new LeagueChatService_MembersInjector(chatClientV2Provider);
  }

  @Override
  public void injectMembers(LeagueChatService instance) {
    // Calls get() once for each injection, so each instance receives whatever the provider yields
    // at that moment, whether new or shared.
    injectChatClientV2(instance, chatClientV2Provider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.services.LeagueChatService.chatClientV2")
  public static void injectChatClientV2(LeagueChatService instance, ChatClientV2 chatClientV2) {
    // Writes the field directly from another class, so LeagueChatService.chatClientV2 cannot be
    // private.
    instance.chatClientV2 = chatClientV2;
  }
}
