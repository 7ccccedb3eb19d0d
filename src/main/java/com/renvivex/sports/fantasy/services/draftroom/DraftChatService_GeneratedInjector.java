/*
 * Declares the call through which a component injects DraftChatService's fields.
 */
package com.renvivex.sports.fantasy.services.draftroom;

public interface DraftChatService_GeneratedInjector {
  void injectDraftChatService(DraftChatService draftChatService);
}
