/*
 * Declares an empty class with no members, state or behavior.
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid

class RosterGridViewModelKt {
}
