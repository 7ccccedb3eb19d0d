/*
 * Declares the one method an implementing injector uses to fill a
 * FantasyJournalistArticleFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist;

public interface FantasyJournalistArticleFragment_GeneratedInjector {
  void injectFantasyJournalistArticleFragment(
      FantasyJournalistArticleFragment fantasyJournalistArticleFragment);
}
