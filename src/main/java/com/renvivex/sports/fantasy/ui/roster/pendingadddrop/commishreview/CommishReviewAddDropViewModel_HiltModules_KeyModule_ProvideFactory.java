/*
 * Exposes the key-set entry for CommishReviewAddDropViewModel as a Factory, forwarding to
 * KeyModule.provide, which always returns true.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview;

import dagger.internal.Factory;

public final class CommishReviewAddDropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommishReviewAddDropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommishReviewAddDropViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the single instance when it is first used. With no fields in the factory,
   * one shared object serves every create call.
   */
  private static final class InstanceHolder {
    static final CommishReviewAddDropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommishReviewAddDropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
