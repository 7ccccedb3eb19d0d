/*
 * Tells apart the add-player section and the drop-player section of a transaction.
 */
package com.renvivex.sports.fantasy.ui.adddrop

enum class AddDropSectionType {
    ADD_PLAYER,
    DROP_PLAYER,
}
