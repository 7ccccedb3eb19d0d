package com.renvivex.sports.fantasy.ui.adddrop;

/**
 * The Hilt entry point interface to inject this Fragment into its enclosing component.
 */
public interface AddDropReviewFragment_GeneratedInjector {
  /**
   * The enclosing Hilt component implements this to fill the fragment's injected fields.
   */
  void injectAddDropReviewFragment(AddDropReviewFragment addDropReviewFragment);
}
