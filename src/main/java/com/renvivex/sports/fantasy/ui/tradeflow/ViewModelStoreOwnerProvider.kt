/*
 * Adapts an owner-producing function to the Function0 interface, calling the producer anew on each
 * invocation.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

class ViewModelStoreOwnerProvider(private val ownerProducer: kotlin.Function0<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
  override operator fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer()
}
