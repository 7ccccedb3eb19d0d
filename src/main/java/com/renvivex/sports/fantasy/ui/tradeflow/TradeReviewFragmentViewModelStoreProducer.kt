/*
 * Returns the view model store of the lazily resolved owner, so view models are kept and cleared
 * together with that owner.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TradeReviewFragmentViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
