/*
 * Loads draft management settings for a DraftSettingsViewModel by delegating to its repo.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftsSettingsRequest

internal suspend fun fetchDraftManagementResponse(model: DraftSettingsViewModel, request: DraftsSettingsRequest): DataOrError<DraftManagementBody> {
    // The DataOrError comes back unchanged, so the caller must check it for errors.
    return model.repo.getDraftSettings(request)
}
