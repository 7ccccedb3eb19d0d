package com.renvivex.sports.fantasy.ui.account;

/**
 * The Hilt entry point interface to inject this Fragment into its enclosing component.
 */
public interface AccountFragment_GeneratedInjector {
  /**
   * The enclosing Hilt component implements this to fill the fragment's injected fields.
   */
  void injectAccountFragment(AccountFragment accountFragment);
}
