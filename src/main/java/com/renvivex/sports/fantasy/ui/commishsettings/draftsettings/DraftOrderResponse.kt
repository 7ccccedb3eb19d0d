/*
 * Loads the draft order for a DraftSettingsViewModel by delegating to its repo.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrderBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftOrderRequest

internal suspend fun fetchDraftOrderResponse(model: DraftSettingsViewModel, request: DraftOrderRequest): DataOrError<DraftOrderBody> {
    // Nothing is wrapped or mapped here, so the caller receives the repo's DataOrError as is.
    return model.repo.getDraftOrder(request)
}
