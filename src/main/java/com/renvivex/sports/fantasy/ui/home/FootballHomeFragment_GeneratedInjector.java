/*
 * A Hilt component implements this to inject FootballHomeFragment's members.
 */
package com.renvivex.sports.fantasy.ui.home;

public interface FootballHomeFragment_GeneratedInjector {
  void injectFootballHomeFragment(FootballHomeFragment footballHomeFragment);
}
