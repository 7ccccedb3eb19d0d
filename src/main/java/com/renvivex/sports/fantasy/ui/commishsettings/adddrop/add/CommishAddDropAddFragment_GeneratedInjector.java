/*
 * Lets the dependency graph inject members into a CommishAddDropAddFragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add;

public interface CommishAddDropAddFragment_GeneratedInjector {
  void injectCommishAddDropAddFragment(CommishAddDropAddFragment commishAddDropAddFragment);
}
