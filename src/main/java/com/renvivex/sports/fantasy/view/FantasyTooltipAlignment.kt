/*
 * Horizontal alignment of a tooltip relative to its anchor view.
 */
package com.renvivex.sports.fantasy.view

enum class FantasyTooltipAlignment {
    LEFT, CENTER, RIGHT
}
