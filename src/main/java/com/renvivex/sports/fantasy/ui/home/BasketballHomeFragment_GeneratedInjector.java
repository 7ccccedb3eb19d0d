/*
 * A Hilt component implements this to inject BasketballHomeFragment's members.
 */
package com.renvivex.sports.fantasy.ui.home;

public interface BasketballHomeFragment_GeneratedInjector {
  void injectBasketballHomeFragment(BasketballHomeFragment basketballHomeFragment);
}
