/*
 * Declares the hook Hilt uses to inject a ModalDemoSimpleFragment.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

public interface ModalDemoSimpleFragment_GeneratedInjector {
  void injectModalDemoSimpleFragment(ModalDemoSimpleFragment modalDemoSimpleFragment);
}
