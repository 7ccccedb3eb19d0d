/*
 * Names two roster section subtypes, OFFENSE and DEFENSE.
 */
package com.renvivex.sports.fantasy.ui.roster

enum class RosterSectionSubType {
    OFFENSE,
    DEFENSE,
}
