/*
 * Returns the ViewModelStore of the lazily resolved owner, reading the Lazy only when invoked.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

class ViewModelStoreProvider(private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
  override operator fun invoke(): androidx.lifecycle.ViewModelStore = ownerDelegate.value.viewModelStore
}
