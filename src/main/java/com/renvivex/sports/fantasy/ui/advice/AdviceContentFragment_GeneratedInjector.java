/*
 * Declares the Hilt method that injects dependencies into an AdviceContentFragment.
 */
package com.renvivex.sports.fantasy.ui.advice;

public interface AdviceContentFragment_GeneratedInjector {
  void injectAdviceContentFragment(AdviceContentFragment adviceContentFragment);
}
