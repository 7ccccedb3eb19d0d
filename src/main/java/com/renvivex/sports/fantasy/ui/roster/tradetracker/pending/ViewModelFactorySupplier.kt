/*
 * Supplies the ViewModelProvider.Factory for view model creation, resolved on each invoke.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazy owner, at most once.
        val owner = ownerLazy.value
        // Prefers the owner's default factory, falling back to the fragment's when the owner has
        // none.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
