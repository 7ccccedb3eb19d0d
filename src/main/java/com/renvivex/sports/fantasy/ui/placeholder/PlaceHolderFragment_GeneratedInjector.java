/*
 * Declares the Hilt injection entry point for PlaceHolderFragment instances.
 */
package com.renvivex.sports.fantasy.ui.placeholder;

public interface PlaceHolderFragment_GeneratedInjector {
  void injectPlaceHolderFragment(PlaceHolderFragment placeHolderFragment);
}
