/*
 * Builds MyTeamViewModel from the application, the fixed team and the SavedStateHandle that the
 * base factory creates, with Bundle.EMPTY as the default state.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

class MyTeamViewModelFactory(
        val app: Application,
        owner: SavedStateRegistryOwner,
        val myFantasyTeam: MyFantasyTeam
) : AbstractSavedStateViewModelFactory(owner, Bundle.EMPTY) {
    /**
     * key and modelClass are ignored, so every request yields a MyTeamViewModel; the cast holds
     * only when T is that type or a supertype.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return MyTeamViewModel(app, handle, myFantasyTeam) as T
    }
}
