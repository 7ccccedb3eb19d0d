/*
 * Saves draft management settings through the view model's repo and returns the repo's reply.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftsSettingsRequest

internal suspend fun submitDraftSettingsResponse(model: DraftSettingsViewModel, request: DraftsSettingsRequest): DataOrError<DraftManagementBody> {
    // The DraftsSettingsRequest goes straight through, and errors stay inside the returned
    // DataOrError for the caller.
    return model.repo.submitDraftSettings(request)
}
