/*
 * Names the two styles a dropdown menu item can take.
 */
package com.renvivex.sports.fantasy.view.composables

enum class FantasyDropdownMenuItemStyle {
    NORMAL,
    NEGATIVE,
}
