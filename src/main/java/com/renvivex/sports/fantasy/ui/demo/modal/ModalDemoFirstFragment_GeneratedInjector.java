/*
 * Declares the hook Hilt uses to inject a ModalDemoFirstFragment.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

public interface ModalDemoFirstFragment_GeneratedInjector {
  void injectModalDemoFirstFragment(ModalDemoFirstFragment modalDemoFirstFragment);
}
