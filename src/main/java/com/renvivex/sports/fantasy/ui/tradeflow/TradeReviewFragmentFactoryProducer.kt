/*
 * Chooses the view model factory: the owner's default factory if the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TradeReviewFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy resolves the owner here on first use, so the owner producer runs now
        // and not at construction.
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
