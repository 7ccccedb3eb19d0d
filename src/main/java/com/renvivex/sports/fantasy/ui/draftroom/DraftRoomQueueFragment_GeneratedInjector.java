/*
 * Declares the hook Hilt uses to inject a DraftRoomQueueFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

public interface DraftRoomQueueFragment_GeneratedInjector {
  void injectDraftRoomQueueFragment(DraftRoomQueueFragment draftRoomQueueFragment);
}
