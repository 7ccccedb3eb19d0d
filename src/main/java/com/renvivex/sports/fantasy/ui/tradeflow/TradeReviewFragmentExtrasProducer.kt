/*
 * Picks creation extras for a view model, in order: the caller's producer, then the owner's
 * default extras, then empty extras.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TradeReviewFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A producer that returns null falls through to the owner, the same as having no producer.
        if (extras != null) return extras
        val owner = ownerLazy.value
        // An owner that is not a HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
