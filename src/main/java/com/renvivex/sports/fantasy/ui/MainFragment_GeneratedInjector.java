/*
 * Declares the call through which a component injects MainFragment's fields.
 */
package com.renvivex.sports.fantasy.ui;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
