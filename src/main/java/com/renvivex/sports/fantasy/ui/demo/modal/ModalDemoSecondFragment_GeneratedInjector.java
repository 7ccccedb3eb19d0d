/*
 * Declares the hook Hilt uses to inject a ModalDemoSecondFragment.
 */
package com.renvivex.sports.fantasy.ui.demo.modal;

public interface ModalDemoSecondFragment_GeneratedInjector {
  void injectModalDemoSecondFragment(ModalDemoSecondFragment modalDemoSecondFragment);
}
