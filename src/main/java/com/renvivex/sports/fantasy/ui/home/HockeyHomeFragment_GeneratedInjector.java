/*
 * A Hilt component implements this to inject HockeyHomeFragment's members.
 */
package com.renvivex.sports.fantasy.ui.home;

public interface HockeyHomeFragment_GeneratedInjector {
  void injectHockeyHomeFragment(HockeyHomeFragment hockeyHomeFragment);
}
