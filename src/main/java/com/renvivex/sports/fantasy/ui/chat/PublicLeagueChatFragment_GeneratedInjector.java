/*
 * Declares the hook Hilt calls to inject a PublicLeagueChatFragment.
 */
package com.renvivex.sports.fantasy.ui.chat;

public interface PublicLeagueChatFragment_GeneratedInjector {
  void injectPublicLeagueChatFragment(PublicLeagueChatFragment publicLeagueChatFragment);
}
