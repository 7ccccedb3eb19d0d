/*
 * Declares the Hilt method that injects dependencies into an AdviceHostFragment.
 */
package com.renvivex.sports.fantasy.ui.advice;

public interface AdviceHostFragment_GeneratedInjector {
  void injectAdviceHostFragment(AdviceHostFragment adviceHostFragment);
}
