/*
 * Declares the one method through which dependencies are injected into a ProbablePitchersFragment.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable;

public interface ProbablePitchersFragment_GeneratedInjector {
  void injectProbablePitchersFragment(ProbablePitchersFragment probablePitchersFragment);
}
