/*
 * A Hilt component implements this to inject DraftResultsFragment's members.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults;

public interface DraftResultsFragment_GeneratedInjector {
  void injectDraftResultsFragment(DraftResultsFragment draftResultsFragment);
}
