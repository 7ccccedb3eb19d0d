package com.renvivex.sports.fantasy.ui.demo.modal;

/**
 * Holds the class-name string that keys the ModalDemoViewModel entry in the key set.
 */
public final class ModalDemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ModalDemoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoViewModel";
}
