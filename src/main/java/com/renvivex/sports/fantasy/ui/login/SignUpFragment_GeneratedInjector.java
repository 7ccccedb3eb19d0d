/*
 * Entry point through which a component injects the fields of a SignUpFragment.
 */
package com.renvivex.sports.fantasy.ui.login;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
