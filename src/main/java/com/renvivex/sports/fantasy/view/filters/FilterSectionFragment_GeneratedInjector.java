/*
 * Declares the method Hilt calls to inject a FilterSectionFragment's fields.
 */
package com.renvivex.sports.fantasy.view.filters;

public interface FilterSectionFragment_GeneratedInjector {
  void injectFilterSectionFragment(FilterSectionFragment filterSectionFragment);
}
