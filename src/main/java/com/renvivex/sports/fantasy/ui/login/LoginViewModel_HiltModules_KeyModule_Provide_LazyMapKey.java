package com.renvivex.sports.fantasy.ui.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type behind the lazy class key.
  static LoginViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.login.LoginViewModel";
}
