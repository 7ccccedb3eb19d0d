/*
 * Declares the one method through which dependencies are injected into a TwoStartPitchersFragment.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.twostart;

public interface TwoStartPitchersFragment_GeneratedInjector {
  void injectTwoStartPitchersFragment(TwoStartPitchersFragment twoStartPitchersFragment);
}
