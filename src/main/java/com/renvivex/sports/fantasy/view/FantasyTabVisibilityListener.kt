/*
 * Lets tab fragments react when they are shown or hidden.
 */
package com.renvivex.sports.fantasy.view

interface FantasyTabVisibilityListener {
    fun onFragmentTabShown()
    fun onFragmentTabHidden()
}
