package com.renvivex.sports.fantasy.ui.odds

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

/**
 * Builds the OddsViewModel for the given team; context must be the application context.
 */
class OddsViewModelFactory(
    val context: Context,
    val myFantasyTeam: MyFantasyTeam
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OddsViewModel(context as Application, myFantasyTeam) as T
    }
}
