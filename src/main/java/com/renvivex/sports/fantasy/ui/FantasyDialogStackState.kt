/*
 * Keeps the ordered tags of open dialogs, whose last entry is the top dialog, and passes the
 * current top to every registered listener after each add or remove.
 */
package com.renvivex.sports.fantasy.ui

import com.renvivex.sports.fantasy.util.Logger

/**
 * Helps us keep track of the number of dialogs (DialogFragments) opened on top of screen.
 */
object FantasyDialogStackState {

    private const val TAG = "FantasyDialogStackState"

    private val dialogTags = mutableListOf<String>()
    private val listeners = mutableListOf<Listener>()

    fun addToStack(tag: String) {
        dialogTags.add(tag)
        // Listeners are called even when the top tag is unchanged.
        listeners.forEach { it.onTopDialogChanged(currentTopDialogTag) }
        Logger.d(dialogTags.toString(), TAG)
    }

    fun removeFromStack(tag: String) {
        // Removes only the first matching tag, so one duplicate stays in the list.
        dialogTags.remove(tag)
        listeners.forEach { it.onTopDialogChanged(currentTopDialogTag) }
        Logger.d(dialogTags.toString(), TAG)
    }

    fun registerListener(listener: Listener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    val currentTopDialogTag: String? get() = dialogTags.lastOrNull()

    interface Listener {
        fun onTopDialogChanged(tag: String?)
    }
}
