/*
 * Declares the hook Hilt uses to inject a ModalDemoFragment.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

public interface ModalDemoFragment_GeneratedInjector {
  void injectModalDemoFragment(ModalDemoFragment modalDemoFragment);
}
