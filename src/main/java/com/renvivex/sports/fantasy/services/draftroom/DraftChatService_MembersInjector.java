/*
 * Fills the chatClientV2 field of an already built DraftChatService with a ChatClientV2 taken from
 * a Dagger Provider. injectMembers fetches the value, then passes it to the static setter, which
 * can also be used alone.
 */
package com.renvivex.sports.fantasy.services.draftroom;

import dagger.internal.InjectedFieldSignature;
import com.renvivex.sports.fantasy.repository.ChatClientV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftChatService_MembersInjector implements MembersInjector<DraftChatService> {
  private final Provider<ChatClientV2> chatClientV2Provider;

  public DraftChatService_MembersInjector(Provider<ChatClientV2> chatClientV2Provider) {
    this.chatClientV2Provider = chatClientV2Provider;
  }

  public static MembersInjector<DraftChatService> create(
      Provider<ChatClientV2> chatClientV2Provider) {
    return new DraftChatService_MembersInjector(chatClientV2Provider);
  }

  @Override
  public void injectMembers(DraftChatService instance) {
    // Calls get() once for each injection, so each instance gets whatever the provider yields at
    // that moment, whether new or shared.
    injectChatClientV2(instance, chatClientV2Provider.get());
  }

  @InjectedFieldSignature("com.renvivex.sports.fantasy.services.draftroom.DraftChatService.chatClientV2")
  public static void injectChatClientV2(DraftChatService instance, ChatClientV2 chatClientV2) {
    // Writes the field directly from another class, so DraftChatService.chatClientV2 cannot be
    // private.
    instance.chatClientV2 = chatClientV2;
  }
}
