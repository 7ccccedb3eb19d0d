/*
 * Waits for a CalendarView's next layout change, then passes the dates and both callbacks captured
 * at construction to setupCalendarLogic.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.view.View
import android.widget.CalendarView

// region Date Picker Dialogs

/** Defers calendar setup until the view has been laid out. */
internal class CalendarLayoutListener(
    private val calendarView: CalendarView,
    private val fromDate: String,
    private val toDate: String,
    private val currentDate: String?,
    private val onDateSelected: (String, Int) -> Unit,
    private val onDismiss: () -> Unit
) : View.OnLayoutChangeListener {
    /**
     * The new and old bounds are ignored, so a layout change of any kind triggers setup.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first limits setup to a single run, even if the view is laid out again
        // later.
        v.removeOnLayoutChangeListener(this)
        setupCalendarLogic(
            calendarView,
            fromDate,
            toDate,
            currentDate,
            onDateSelected,
            onDismiss
        )
    }
}

// endregion Date Picker Dialogs
