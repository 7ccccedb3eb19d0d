/*
 * Lets the dependency graph inject members into a CommishAddDropDropFragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop;

public interface CommishAddDropDropFragment_GeneratedInjector {
  void injectCommishAddDropDropFragment(CommishAddDropDropFragment commishAddDropDropFragment);
}
