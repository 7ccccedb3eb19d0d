/*
 * Declares the single method through which a SearchFragment receives member injection.
 */
package com.renvivex.sports.fantasy.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
