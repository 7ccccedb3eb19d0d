/*
 * Declares the hook Hilt uses to inject a DraftRoomChatFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat;

public interface DraftRoomChatFragment_GeneratedInjector {
  void injectDraftRoomChatFragment(DraftRoomChatFragment draftRoomChatFragment);
}
