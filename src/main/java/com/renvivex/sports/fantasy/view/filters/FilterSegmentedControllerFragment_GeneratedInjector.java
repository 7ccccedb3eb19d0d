/*
 * Declares the method Hilt calls to fill the injected fields of a
 * FilterSegmentedControllerFragment.
 */
package com.renvivex.sports.fantasy.view.filters;

public interface FilterSegmentedControllerFragment_GeneratedInjector {
  void injectFilterSegmentedControllerFragment(
      FilterSegmentedControllerFragment filterSegmentedControllerFragment);
}
