/*
 * Sends the add/drop to the repository's update call when isUpdate is true, otherwise submits it
 * as new.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.repository.roster.SubmitAddDropRequest

internal suspend fun AddDropViewModel.submitAddDropResponse(
    isUpdate: Boolean,
    submitAddDropRequest: SubmitAddDropRequest
) = if (isUpdate)
    repo.updateAddDrop(submitAddDropRequest)
else repo.submitAddDrop(submitAddDropRequest)
