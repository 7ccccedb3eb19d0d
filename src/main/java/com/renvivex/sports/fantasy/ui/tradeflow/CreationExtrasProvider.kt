/*
 * Builds the CreationExtras used when a ViewModel is created. The owner's Lazy is read only when
 * no producer is passed, because the producer returns a non-null value.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  // Explicit extras first, then the owner's defaults, else empty extras.
  override operator fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
