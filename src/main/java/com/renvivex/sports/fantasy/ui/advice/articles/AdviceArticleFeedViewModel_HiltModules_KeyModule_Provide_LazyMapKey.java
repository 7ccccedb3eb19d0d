package com.renvivex.sports.fantasy.ui.advice.articles;

/**
 * The key string must equal AdviceArticleFeedViewModel's full name, so rename or move both
 * together.
 */
public final class AdviceArticleFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdviceArticleFeedViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFeedViewModel";
}
