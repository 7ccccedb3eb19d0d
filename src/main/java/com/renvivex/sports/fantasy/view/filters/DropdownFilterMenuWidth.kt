/*
 * Popup menu widths in dp, keyed by the integer a layout attribute stores; fromValue returns null
 * when no integer matches.
 */
package com.renvivex.sports.fantasy.view.filters

enum class DropdownFilterMenuWidth(val value: Int, val dpsValue: Float) {
    SMALL(0, 112f),
    MEDIUM(1, 168f),
    LARGE(2, 224f),
    EXTRA_LARGE(3, 280f);

    companion object {
        fun fromValue(v: Int): DropdownFilterMenuWidth? {
            for (e in values()) if (v == e.value) return e
            return null
        }
    }
}
