/*
 * Declares the one method an implementing injector uses to fill a FantasyJournalistFeedFragment's
 * dependencies.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist;

public interface FantasyJournalistFeedFragment_GeneratedInjector {
  void injectFantasyJournalistFeedFragment(FantasyJournalistFeedFragment fantasyJournalistFeedFragment);
}
