/*
 * Declares the Hilt injection entry point for ResearchTabbedFragment instances.
 */
package com.renvivex.sports.fantasy.ui.research;

public interface ResearchTabbedFragment_GeneratedInjector {
  void injectResearchTabbedFragment(ResearchTabbedFragment researchTabbedFragment);
}
