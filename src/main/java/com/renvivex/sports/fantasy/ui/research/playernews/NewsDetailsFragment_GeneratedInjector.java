/*
 * Declares the one method through which dependencies are injected into a NewsDetailsFragment.
 */
package com.renvivex.sports.fantasy.ui.research.playernews;

public interface NewsDetailsFragment_GeneratedInjector {
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
