/*
 * Declares the one method through which dependencies are injected into a
 * TwoStartPitchersTableFragment instance.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.twostart;

public interface TwoStartPitchersTableFragment_GeneratedInjector {
  void injectTwoStartPitchersTableFragment(TwoStartPitchersTableFragment twoStartPitchersTableFragment);
}
