/*
 * Wraps an owner-producing function in a class and calls it afresh on every invoke, without
 * caching the owner.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.lifecycle.ViewModelStoreOwner

// Custom implementation of ownerProducer lambda
class ViewModelOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
