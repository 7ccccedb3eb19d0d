/*
 * Declares the hook Hilt uses to inject a DraftRoomSummaryFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

public interface DraftRoomSummaryFragment_GeneratedInjector {
  void injectDraftRoomSummaryFragment(DraftRoomSummaryFragment draftRoomSummaryFragment);
}
