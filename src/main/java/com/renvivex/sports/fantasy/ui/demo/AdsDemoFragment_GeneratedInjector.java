/*
 * Entry point that a Dagger component implements to inject dependencies into AdsDemoFragment.
 */
package com.renvivex.sports.fantasy.ui.demo;

public interface AdsDemoFragment_GeneratedInjector {
  void injectAdsDemoFragment(AdsDemoFragment fragment);
}
