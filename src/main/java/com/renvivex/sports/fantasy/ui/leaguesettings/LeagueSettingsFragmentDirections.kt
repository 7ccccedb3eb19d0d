/*
 * Builds the navigation actions that lead away from the league settings screen, each a
 * NavDirections that pairs an action id with an argument Bundle. Callers use only the companion
 * factories. The two private data classes hold the arguments and build a fresh Bundle each time
 * arguments is read, while the CommishMessage action carries none.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R
import java.io.Serializable

/**
 * The private constructor means no instance can be made; only the companion functions are
 * reachable.
 */
class LeagueSettingsFragmentDirections private constructor() {
    private data class ActionLeagueSettingsFragmentToLeagueSettingsPageFragment(
        val page: LeagueSettingsPageType
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_leagueSettingsFragment_to_leagueSettingsPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, so the same branch runs on every call. An
                // enum that does not implement Parcelable takes the Serializable branch, since
                // java.lang.Enum is Serializable. Either way the value goes under the key "page",
                // which LeagueSettingsPageFragmentArgs reads back.
                if (Parcelable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
                    result.putParcelable("page", this.page as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LeagueSettingsPageType::class.java)) {
                    result.putSerializable("page", this.page as Serializable)
                } else {
                    throw UnsupportedOperationException(LeagueSettingsPageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionLeagueSettingsFragmentToDraftSummaryFragment(
        val inCommishTools: Boolean = false,
        val showLeagueName: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_leagueSettingsFragment_to_draftSummaryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both flags are written even at their defaults, so the destination always gets
                // explicit values; e.g. the factory called with (true) gives inCommishTools=true,
                // showLeagueName=true.
                result.putBoolean("inCommishTools", this.inCommishTools)
                result.putBoolean("showLeagueName", this.showLeagueName)
                return result
            }
    }

    companion object {
        fun actionLeagueSettingsFragmentToLeagueSettingsPageFragment(
            page: LeagueSettingsPageType
        ): NavDirections = ActionLeagueSettingsFragmentToLeagueSettingsPageFragment(page)

        fun actionLeagueSettingsFragmentToDraftSummaryFragment(
            inCommishTools: Boolean = false,
            showLeagueName: Boolean = true
        ): NavDirections = ActionLeagueSettingsFragmentToDraftSummaryFragment(inCommishTools,
                showLeagueName)

        /**
         * Carries only the action id; its arguments are an empty Bundle.
         */
        fun actionLeagueSettingsFragmentToLeagueSettingsCommishMessageFragement(): NavDirections =
                ActionOnlyNavDirections(R.id.action_leagueSettingsFragment_to_leagueSettingsCommishMessageFragement)
    }
}
