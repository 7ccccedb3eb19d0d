/*
 * Maps integer codes to cell kinds: fromValue(2) returns AVATAR, and an unlisted code such as 7
 * returns null.
 */
package com.renvivex.sports.fantasy.view

enum class TeamCellType(val value: Int) {
    BRACKET(0),
    TEAM(1),
    AVATAR(2),
    EMPTY_BRACKET(3);

    companion object {
        fun fromValue(v: Int): TeamCellType? {
            return values().find { v == it.value }
        }
    }
}
