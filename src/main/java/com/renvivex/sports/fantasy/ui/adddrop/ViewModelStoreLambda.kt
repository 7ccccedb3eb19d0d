/*
 * Supplies the view model store of a lazily resolved owner, where the first invoke forces the lazy
 * and later calls reuse that owner.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

// Custom implementation of viewModelsStoreProducer lambda
class ViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
