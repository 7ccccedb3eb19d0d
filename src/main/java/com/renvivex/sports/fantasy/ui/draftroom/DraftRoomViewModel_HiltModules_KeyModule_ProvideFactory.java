/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance, and
 * get boxes provide's result, which is true.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DraftRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return com.renvivex.sports.fantasy.ui.draftroom.DraftRoomViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Made on the first create call, when InstanceHolder loads, once and thread-safely under JVM
     * class initialization.
     */
    static final DraftRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
