/*
 * Wraps the given owner function as a named function type. It calls that function again on every
 * invoke, with no caching.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.ViewModelStoreOwner

class TradeReviewFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : (() -> ViewModelStoreOwner) {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
