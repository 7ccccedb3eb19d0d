package com.renvivex.sports.fantasy.ui.odds

import android.view.View

/**
 * Asks the screen to show its one-time coach mark focused on view.
 */
class ShowCoachMark(
    val view: View
)
