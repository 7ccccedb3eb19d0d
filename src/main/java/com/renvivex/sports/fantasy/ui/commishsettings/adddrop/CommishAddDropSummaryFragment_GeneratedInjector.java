/*
 * Lets the dependency graph inject members into a CommishAddDropSummaryFragment instance.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop;

public interface CommishAddDropSummaryFragment_GeneratedInjector {
  void injectCommishAddDropSummaryFragment(
      CommishAddDropSummaryFragment commishAddDropSummaryFragment);
}
