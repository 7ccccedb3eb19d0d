/*
 * Declares the hook Hilt uses to inject a PublicChatFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat;

public interface PublicChatFragment_GeneratedInjector {
  void injectPublicChatFragment(PublicChatFragment publicChatFragment);
}
