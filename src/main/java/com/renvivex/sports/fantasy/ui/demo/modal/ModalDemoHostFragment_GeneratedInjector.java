/*
 * Declares the hook Hilt uses to inject a ModalDemoHostFragment.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

public interface ModalDemoHostFragment_GeneratedInjector {
  void injectModalDemoHostFragment(ModalDemoHostFragment modalDemoHostFragment);
}
