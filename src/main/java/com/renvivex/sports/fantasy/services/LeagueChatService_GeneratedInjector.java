/*
 * Declares the call through which a component injects LeagueChatService's fields.
 */
package com.renvivex.sports.fantasy.services;

public interface LeagueChatService_GeneratedInjector {
  void injectLeagueChatService(LeagueChatService leagueChatService);
}
