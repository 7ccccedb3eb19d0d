/*
 * Declares the hook Hilt uses to inject a DraftRoomFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

public interface DraftRoomFragment_GeneratedInjector {
  void injectDraftRoomFragment(DraftRoomFragment draftRoomFragment);
}
