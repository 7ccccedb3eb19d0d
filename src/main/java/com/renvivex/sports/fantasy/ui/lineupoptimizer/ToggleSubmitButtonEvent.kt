/*
 * Carries a single enabled flag and no other state.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

class ToggleSubmitButtonEvent(val enabled: Boolean)
