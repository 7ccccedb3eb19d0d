/*
 * Declares the hook through which a component injects a WelcomeBackFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.welcome;

public interface WelcomeBackFragment_GeneratedInjector {
  void injectWelcomeBackFragment(WelcomeBackFragment welcomeBackFragment) ;
}
