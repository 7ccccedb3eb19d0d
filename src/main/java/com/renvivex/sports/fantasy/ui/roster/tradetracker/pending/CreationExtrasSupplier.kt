/*
 * Supplies CreationExtras for view model creation, computed afresh on each invoke.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Tries the explicit producer first, then the owner's default extras when it has a default
        // factory, else CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
