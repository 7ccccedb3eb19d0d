/*
 * Save screen state: a nullable loading flag, an isDirty flag and the save outcome as DataOrError.
 */
package com.renvivex.sports.fantasy.ui.account

import com.renvivex.sports.fantasy.repository.DataOrError

data class SaveTeamNotificationsUiState(
    val loading: Boolean? = null,
    val isDirty: Boolean = false,
    val notificationsSaved: DataOrError<Boolean?>? = null
)
