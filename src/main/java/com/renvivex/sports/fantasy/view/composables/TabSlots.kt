/*
 * Enumerates three internal slot identifiers: Tabs, Divider and Indicator.
 */
package com.renvivex.sports.fantasy.view.composables

internal enum class TabSlots {
    Tabs,
    Divider,
    Indicator
}
