/*
 * Builds a DraftRoomDraftOrderViewModel for Dagger. create stores two providers. Each get call
 * then pulls a SavedStateHandle and a DraftRoomRepository from them and hands both to newInstance,
 * which calls the view model's constructor. Nothing is cached, so every get yields a new view
 * model.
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
public final class DraftRoomDraftOrderViewModel_Factory implements Factory<DraftRoomDraftOrderViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DraftRoomRepository> repositoryProvider;

  // Private, so within this class the only way to get an instance is create.
  private DraftRoomDraftOrderViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DraftRoomRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DraftRoomDraftOrderViewModel get() {
    // The handle is fetched before the repository, matching the constructor's parameter order, and
    // both are fetched again on every call.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static DraftRoomDraftOrderViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DraftRoomRepository> repositoryProvider) {
    return new DraftRoomDraftOrderViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  public static DraftRoomDraftOrderViewModel newInstance(SavedStateHandle savedStateHandle,
      DraftRoomRepository repository) {
    return new DraftRoomDraftOrderViewModel(savedStateHandle, repository);
  }
}
