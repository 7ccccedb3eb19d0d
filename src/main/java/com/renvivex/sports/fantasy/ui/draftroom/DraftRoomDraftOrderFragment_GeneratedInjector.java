/*
 * Declares the hook Hilt uses to inject a DraftRoomDraftOrderFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

public interface DraftRoomDraftOrderFragment_GeneratedInjector {
  void injectDraftRoomDraftOrderFragment(DraftRoomDraftOrderFragment draftRoomDraftOrderFragment);
}
