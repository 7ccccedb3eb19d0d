/*
 * Declares the Hilt method that injects dependencies into an AdviceArticleFeedFragment.
 */
package com.renvivex.sports.fantasy.ui.advice.articles;

public interface AdviceArticleFeedFragment_GeneratedInjector {
  void injectAdviceArticleFeedFragment(AdviceArticleFeedFragment adviceArticleFeedFragment);
}
