/*
 * Supplies the lineup optimizer's view model for one fantasy team. It takes the Application from
 * the given context's applicationContext, so an activity context works too.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

class LineupOptimizerViewModelFactory(
        val context: Context,
        val myFantasyTeam: MyFantasyTeam
) : ViewModelProvider.Factory {
    /** This always builds LineupOptimizerViewModel, whatever modelClass is requested. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked. A caller asking for any class other than
        // LineupOptimizerViewModel or a supertype gets a ClassCastException where it uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return LineupOptimizerViewModel(context.applicationContext as Application, myFantasyTeam) as T
    }
}
