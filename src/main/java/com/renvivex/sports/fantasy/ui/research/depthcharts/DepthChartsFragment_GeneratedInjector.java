/*
 * Declares the Hilt injection entry point for DepthChartsFragment instances.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts;

public interface DepthChartsFragment_GeneratedInjector {
  void injectDepthChartsFragment(DepthChartsFragment depthChartsFragment);
}
