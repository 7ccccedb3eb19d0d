/*
 * Declares the entry point through which the dependency graph injects this fragment's
 * dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.processoptions;

public interface CommishAddDropProcessFragment_GeneratedInjector {
  void injectCommishAddDropProcessFragment(CommishAddDropProcessFragment commishAddDropProcessFragment);
}
