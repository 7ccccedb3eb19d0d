/*
 * Declares the Hilt method that injects dependencies into an AdviceArticleFragment.
 */
package com.renvivex.sports.fantasy.ui.advice.articles;

public interface AdviceArticleFragment_GeneratedInjector {
  void injectAdviceArticleFragment(AdviceArticleFragment adviceArticleFragment);
}
