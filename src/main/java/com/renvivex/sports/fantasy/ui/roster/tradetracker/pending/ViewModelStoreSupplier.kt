/*
 * Returns the lazily resolved owner's ViewModelStore on each invoke; the owner itself is resolved
 * only once.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelStoreSupplier(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
