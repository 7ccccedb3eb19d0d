/*
 * Returns the fragment's arguments Bundle on each call, throwing IllegalStateException if the
 * fragment has none.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

class NavArgsBundleProvider(private val fragment: androidx.fragment.app.Fragment) : kotlin.jvm.functions.Function0<android.os.Bundle> {
  override operator fun invoke(): android.os.Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
