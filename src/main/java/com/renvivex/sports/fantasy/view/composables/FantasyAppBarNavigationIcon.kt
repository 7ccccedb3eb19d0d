/*
 * Names three icon choices for the app bar's navigation slot.
 */
package com.renvivex.sports.fantasy.view.composables

enum class FantasyAppBarNavigationIcon {
    BACK,
    CLOSE,
    LOBBY,
}
