package com.renvivex.sports.fantasy.ui.williamhill

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

/**
 * Builds the WilliamHillOddsViewModel for the given team; context must be the application context.
 */
class WHOddsViewModelFactory(
    val context: Context,
    val myFantasyTeam: MyFantasyTeam
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WilliamHillOddsViewModel(context as Application, myFantasyTeam) as T
    }
}
