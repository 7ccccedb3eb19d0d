/*
 * Declares the Hilt injection entry point for ADPFragment instances.
 */
package com.renvivex.sports.fantasy.ui.research.adp;

public interface ADPFragment_GeneratedInjector {
  void injectADPFragment(ADPFragment aDPFragment);
}
