/*
 * Supplies the fragment's arguments bundle each time it is invoked, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class DraftDetailsArgumentsLookup(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
