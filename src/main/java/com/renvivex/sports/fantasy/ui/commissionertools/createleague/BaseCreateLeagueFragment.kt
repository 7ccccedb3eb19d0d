/*
 * Stores the season data passed to setData and then calls the subclass's setup hook, so setup
 * always runs after the data is stored.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.createleague

import androidx.fragment.app.Fragment

import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody

abstract class BaseCreateLeagueFragment : Fragment() {

    protected var sportsSeasonBody: SportsSeasonBody? = null
    fun setData(sportsSeasonBody: SportsSeasonBody?) {
        this.sportsSeasonBody = sportsSeasonBody
        setup()
    }

    abstract fun setup()
}
