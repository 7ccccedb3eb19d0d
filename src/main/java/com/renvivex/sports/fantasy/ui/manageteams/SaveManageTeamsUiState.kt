/*
 * State of the save action. Both fields start as null, so "not yet set" is kept apart from false.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import com.renvivex.sports.fantasy.repository.DataOrError

data class SaveManageTeamsUiState(
    val loading: Boolean? = null,
    val manageTeamsSaved: DataOrError<Boolean?>? = null
)
