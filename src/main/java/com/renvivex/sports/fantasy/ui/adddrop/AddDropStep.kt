/*
 * Names the two stages of an add/drop flow: choosing players, then reviewing.
 */
package com.renvivex.sports.fantasy.ui.adddrop

enum class AddDropStep {
    SELECTION,
    REVIEW,
}
