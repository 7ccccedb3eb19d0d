/*
 * Builds a PlayerProfileViewModel from the held application, player id and fantasy team, which
 * ViewModelProvider's default factory cannot pass as constructor arguments.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

class PlayerProfileViewModelFactory(
    val app: Application,
    val playerId: String,
    val myFantasyTeam: MyFantasyTeam
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request gets a PlayerProfileViewModel.
        return PlayerProfileViewModel(app, playerId, myFantasyTeam) as T
    }
}
