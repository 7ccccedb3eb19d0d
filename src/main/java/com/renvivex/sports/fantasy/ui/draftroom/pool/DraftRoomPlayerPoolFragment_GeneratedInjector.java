/*
 * Declares the hook Hilt uses to inject a DraftRoomPlayerPoolFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom.pool;

public interface DraftRoomPlayerPoolFragment_GeneratedInjector {
  void injectDraftRoomPlayerPoolFragment(DraftRoomPlayerPoolFragment draftRoomPlayerPoolFragment);
}
