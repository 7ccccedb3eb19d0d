/*
 * Saves a draft order through the view model's repo and hands back the repo's reply.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrderBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftOrderRequest

internal suspend fun submitDraftOrderResponse(model: DraftSettingsViewModel, request: DraftOrderRequest): DataOrError<DraftOrderBody> {
    // The reply type is the same DraftOrderBody as the load, and any error is left to the caller.
    return model.repo.submitDraftOrder(request)
}
