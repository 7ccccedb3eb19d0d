/*
 * State of the manage-teams screen: a loading flag, the result or error (null until set), and a
 * dirty flag.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import com.renvivex.sports.fantasy.repository.DataOrError

data class ManageTeamsUiState(
    val loading: Boolean = false,
    val manageTeamsInfo: DataOrError<ManageTeamsInfo?>? = null,
    val isDirty: Boolean = false
)
