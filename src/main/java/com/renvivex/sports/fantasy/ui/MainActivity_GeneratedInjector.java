/*
 * Declares the call through which a component injects MainActivity's fields.
 */
package com.renvivex.sports.fantasy.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
