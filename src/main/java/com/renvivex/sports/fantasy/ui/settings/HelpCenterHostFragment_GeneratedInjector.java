/*
 * Declares the hook through which a component injects a HelpCenterHostFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.settings;

public interface HelpCenterHostFragment_GeneratedInjector {
  void injectHelpCenterHostFragment(HelpCenterHostFragment helpCenterHostFragment) ;
}
