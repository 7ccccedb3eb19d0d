/*
 * Declares the method Hilt calls to fill the injected fields of a TabbedDataTableFragment.
 */
package com.renvivex.sports.fantasy.view.tabbeddatatable;

public interface TabbedDataTableFragment_GeneratedInjector {
  void injectTabbedDataTableFragment(TabbedDataTableFragment tabbedDataTableFragment);
}
