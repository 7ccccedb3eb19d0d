/*
 * Declares the hook Hilt calls to inject a LeagueChatSettingsActivity.
 */
package com.renvivex.sports.fantasy.ui.chat;

public interface LeagueChatSettingsActivity_GeneratedInjector {
  void injectLeagueChatSettingsActivity(
      LeagueChatSettingsActivity leagueChatSettingsActivity);
}
