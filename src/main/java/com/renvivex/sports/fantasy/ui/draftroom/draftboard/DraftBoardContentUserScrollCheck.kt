/*
 * Invokes onUserScrolled when either the vertical or the horizontal drag state currently reads
 * true, and otherwise does nothing.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

import androidx.compose.runtime.State

internal fun checkUserScroll(
    onUserScrolled: () -> Unit,
    isDraggedVerticallyDelegate: State<Boolean>,
    isDraggedHorizontallyDelegate: State<Boolean>,
) {
    if (isDraggedVerticallyDelegate.value || isDraggedHorizontallyDelegate.value) {
        onUserScrolled()
    }
}
