/*
 * Declares one members-injection method that supplies a TrendsFragment's dependencies from the
 * component.
 */
package com.renvivex.sports.fantasy.ui.research.trends;

public interface TrendsFragment_GeneratedInjector {
  void injectTrendsFragment(TrendsFragment trendsFragment);
}
