/*
 * Screen state for the draft order list: a loading flag, rows or an error in DataOrError, null
 * until a result arrives, and a dirty flag.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.repository.DataOrError

data class DraftOrderUiState(
    val loading: Boolean = false,
    val draftOrderItems: DataOrError<List<DraftOrderItem>>? = null,
    val isDirty: Boolean = false,
)
