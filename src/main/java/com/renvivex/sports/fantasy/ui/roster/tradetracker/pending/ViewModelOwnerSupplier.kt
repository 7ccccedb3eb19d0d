/*
 * Casts whatever the producer returns to ViewModelStoreOwner; a non-owner value throws
 * ClassCastException.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerSupplier(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
