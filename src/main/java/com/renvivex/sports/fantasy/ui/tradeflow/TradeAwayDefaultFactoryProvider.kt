/*
 * Picks the view-model factory for a lazily resolved store owner, so the owner's own default
 * factory is used where there is one.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TradeAwayDefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when a factory is asked for, not at construction.
        val owner = ownerDelegate.value
        // Use the owner's default factory when it has one, otherwise the fragment's.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
