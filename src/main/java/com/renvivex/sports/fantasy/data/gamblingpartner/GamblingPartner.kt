/*
 * Describes a betting partner's links and tracking pixels, each keyed by placement, together with
 * the user's region and legal status. Callers pick a placement key, for example one derived from a
 * sport, and then look up its link or pixel for that placement.
 */
package com.renvivex.sports.fantasy.data.gamblingpartner

import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class GamblingPartner(
    val disclaimer : String? = null,
    val geo_region : String?,
    val is_user_in_legal_state : String?,
    val links : Map<String,String>?,
    val one_by_ones : Map<String,String>?
) {
    companion object {
        const val PLACEMENT_DEFAULT = "default"
        const val PLACEMENT_NAV_MENU = "nav_menu"
        const val PLACEMENT_PLAYER_PROFILE_ODDS_FOOTBALL = "football_playerpage_odds"
        const val PLACEMENT_PLAYER_PROFILE_ODDS_BASEBALL = "baseball_playerpage_odds"

        const val VARIABLE_ANDROID_ADVERTISING_ID = "#AAID#"
        const val VARIABLE_TIMESTAMP = "#TIMESTAMP#"
        const val VARIABLE_SELECTION_IDS = "#SELECTIONIDS#"
        const val VARIABLE_VGUID = "#VGUID#"
    }

    fun isUserInLegalState() : Boolean {
        return FantasyDataUtils.parseBoolean(is_user_in_legal_state)
    }

    /**
     * Only the exact lowercase strings "football" and "baseball" map to an odds placement; any
     * other sport returns null.
     */
    fun getPlayerOddsPlacementBySport(sport : String) : String? {
        return if(sport == "football") PLACEMENT_PLAYER_PROFILE_ODDS_FOOTBALL
        else if(sport == "baseball") PLACEMENT_PLAYER_PROFILE_ODDS_BASEBALL
        else null
    }

    /**
     * Falls back to the "default" link when the placement has no entry. For example, "nav_menu"
     * with only a "default" key returns the default link, and a null map returns null.
     */
    fun getLink(placement : String) : String? {
        return links?.get(placement) ?: links?.get(PLACEMENT_DEFAULT)
    }

    /**
     * Unlike getLink, this has no default fallback, so an unknown placement returns null.
     */
    fun getPixelTrackingLink(placement : String) : String? {
        return one_by_ones?.get(placement)
    }
}
