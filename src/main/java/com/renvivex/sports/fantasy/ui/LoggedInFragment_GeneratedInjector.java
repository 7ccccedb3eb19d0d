/*
 * Declares the call through which a component injects LoggedInFragment's fields.
 */
package com.renvivex.sports.fantasy.ui;

public interface LoggedInFragment_GeneratedInjector {
  void injectLoggedInFragment(LoggedInFragment loggedInFragment);
}
