package com.renvivex.sports.fantasy.ui.demo.modal;

/**
 * Holds the class-name string that keys the ModalDemoViewModel binding in the lazy map.
 */
public final class ModalDemoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ModalDemoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.demo.modal.ModalDemoViewModel";
}
