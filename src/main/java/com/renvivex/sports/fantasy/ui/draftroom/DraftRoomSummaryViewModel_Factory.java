/*
 * Builds a DraftRoomSummaryViewModel for Dagger. create saves two providers. On each get, a
 * SavedStateHandle and a DraftRoomRepository are drawn from them and passed to newInstance, which
 * runs the view model's constructor. Nothing is stored, so every get produces a new view model.
 */
package com.renvivex.sports.fantasy.ui.draftroom;

import androidx.lifecycle.SavedStateHandle;

import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftRoomSummaryViewModel_Factory implements Factory<DraftRoomSummaryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DraftRoomRepository> repositoryProvider;

  // Private, so instances come only from create.
  private DraftRoomSummaryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DraftRoomRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DraftRoomSummaryViewModel get() {
    // The handle is taken before the repository to match the constructor's parameters, and both
    // are taken again on every call.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static DraftRoomSummaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DraftRoomRepository> repositoryProvider) {
    return new DraftRoomSummaryViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  public static DraftRoomSummaryViewModel newInstance(SavedStateHandle savedStateHandle,
      DraftRoomRepository repository) {
    return new DraftRoomSummaryViewModel(savedStateHandle, repository);
  }
}
