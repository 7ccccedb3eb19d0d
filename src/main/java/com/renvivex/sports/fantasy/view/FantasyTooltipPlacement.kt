/*
 * Vertical side of the anchor on which a tooltip appears.
 */
package com.renvivex.sports.fantasy.view

enum class FantasyTooltipPlacement {
    ABOVE, BELOW
}
