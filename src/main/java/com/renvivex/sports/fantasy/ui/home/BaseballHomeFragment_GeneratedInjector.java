/*
 * A Hilt component implements this to inject BaseballHomeFragment's members.
 */
package com.renvivex.sports.fantasy.ui.home;

public interface BaseballHomeFragment_GeneratedInjector {
  void injectBaseballHomeFragment(BaseballHomeFragment baseballHomeFragment);
}
