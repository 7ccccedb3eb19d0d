/*
 * Entry point through which a component injects the fields of a LoginHostFragment.
 */
package com.renvivex.sports.fantasy.ui.login;

public interface LoginHostFragment_GeneratedInjector {
  void injectLoginHostFragment(LoginHostFragment loginHostFragment);
}
