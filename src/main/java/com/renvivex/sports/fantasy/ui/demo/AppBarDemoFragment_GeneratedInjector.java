/*
 * Entry point that a Dagger component implements to inject dependencies into AppBarDemoFragment.
 */
package com.renvivex.sports.fantasy.ui.demo;

public interface AppBarDemoFragment_GeneratedInjector {
  void injectAppBarDemoFragment(AppBarDemoFragment fragment);
}
