/*
 * Entry point that a Dagger component implements to inject dependencies into
 * SegmentedControlDemoFragment.
 */
package com.renvivex.sports.fantasy.ui.demo;

public interface SegmentedControlDemoFragment_GeneratedInjector {
  void injectSegmentedControlDemoFragment(SegmentedControlDemoFragment fragment);
}
