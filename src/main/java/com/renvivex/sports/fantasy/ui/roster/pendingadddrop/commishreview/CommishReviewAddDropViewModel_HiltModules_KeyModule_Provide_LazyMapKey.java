/*
 * Repeats CommishReviewAddDropViewModel's fully qualified name as the lazy key for the key-set
 * binding. keepFieldType holds a typed reference to the class.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview;

public final class CommishReviewAddDropViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommishReviewAddDropViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview.CommishReviewAddDropViewModel";
}
