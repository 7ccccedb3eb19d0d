/*
 * Declares the hook Hilt calls to inject a LeagueChatActivity.
 */
package com.renvivex.sports.fantasy.ui.chat;

public interface LeagueChatActivity_GeneratedInjector {
  void injectLeagueChatActivity(LeagueChatActivity leagueChatActivity);
}
