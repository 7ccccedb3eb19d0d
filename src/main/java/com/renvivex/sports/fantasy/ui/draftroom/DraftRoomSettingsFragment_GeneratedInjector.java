/*
 * Declares the hook Hilt uses to inject a DraftRoomSettingsFragment.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

public interface DraftRoomSettingsFragment_GeneratedInjector {
  void injectDraftRoomSettingsFragment(DraftRoomSettingsFragment draftRoomSettingsFragment);
}
