package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.widget.CalendarView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import android.view.LayoutInflater

import com.renvivex.sports.fantasy.R

/**
 * Compose date picker dialog content: a CalendarView inside AndroidView,
 * followed by a button that dismisses the dialog.
 *
 * The factory runs only when the view is first created and update is empty, so the dates and
 * callbacks are read once; new values given later never reach an existing CalendarView.
 */
@Composable
internal fun CommishToolsDatePickerDialogContent(
    fromDate: String,
    toDate: String,
    currentDate: String?,
    onDateSelected: (String, Int) -> Unit,
    onDismiss: () -> Unit
) {
        // A freshly inflated view has usually not been laid out yet, so setup normally goes
        // through CalendarLayoutListener. Both paths pass the same arguments to
        // setupCalendarLogic, once per created view.
        Column {
            // CalendarView rendered inside AndroidView
            AndroidView(
                factory = { context ->
                    // Theme applied at runtime via ContextThemeWrapper.
                    val themeWrapper = ContextThemeWrapper(
                        context,
                        R.style.Redesign_CalendarView_Overlay
                    )
                    val inflater = LayoutInflater.from(themeWrapper)
                    val view = inflater
                        .inflate(R.layout.dialog_draft_settings_date_picker, null) as CalendarView

                    if (view.isLaidOut && !view.isLayoutRequested) {
                        // Already laid out -- set up right away
                        setupCalendarLogic(
                            view,
                            fromDate,
                            toDate,
                            currentDate,
                            onDateSelected,
                            onDismiss
                        )
                    } else {
                        // View not yet laid out -- defer setup until after layout
                        view.addOnLayoutChangeListener(
                            CalendarLayoutListener(
                                view,
                                fromDate,
                                toDate,
                                currentDate,
                                onDateSelected,
                                onDismiss
                            )
                        )
                    }

                    view
                },
                modifier = Modifier.fillMaxWidth(),
                update = { }
            )

            // Footer: dismiss button
            TextButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(12.dp),
                content = ComposableSingletonsCommishSettingsAddDropSummaryScreenKt.cancelButtonLabel
            )
        }
}
