/*
 * Creates EditTeamInfoViewModel with the given team and a SavedStateHandle tied to the owner's
 * saved-state registry. With empty default arguments the handle starts empty on first creation,
 * and the ViewModel's init uses that to decide whether to load data.
 */
package com.renvivex.sports.fantasy.ui.editteaminfo

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

class EditTeamInfoViewModelFactory(
        val app: Application,
        val owner: SavedStateRegistryOwner,
        val myFantasyTeam: MyFantasyTeam) :
        AbstractSavedStateViewModelFactory(owner, Bundle.EMPTY) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = EditTeamInfoViewModel(app, handle, myFantasyTeam) as T
}
