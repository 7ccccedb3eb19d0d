/*
 * Declares the hook Hilt calls to inject a PrivateLeagueChatFragment.
 */
package com.renvivex.sports.fantasy.ui.chat;

public interface PrivateLeagueChatFragment_GeneratedInjector {
  void injectPrivateLeagueChatFragment(PrivateLeagueChatFragment privateLeagueChatFragment);
}
