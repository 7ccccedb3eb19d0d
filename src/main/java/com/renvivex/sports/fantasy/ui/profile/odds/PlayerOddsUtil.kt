/*
 * Builds a player-odds betting URL from a gambling partner's link template for the placement tied
 * to the given sport. It fills in the selection id, the page-view guid, the current time in
 * milliseconds and the advertising id.
 */
package com.renvivex.sports.fantasy.ui.profile.odds

import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner

class PlayerOddsUtil {
    companion object {
        fun buildWHUrl(
            gamblingPartner: GamblingPartner?,
            selectionId: String?,
            pageViewGuid: String,
            advertisingId: String,
            sport: String
        ): String? {
            // Returns null if selectionId is null or empty, the partner is null, the legal-state
            // flag is not "1", the sport has no placement, or getLink returns null.
            if (!selectionId.isNullOrEmpty() && gamblingPartner != null && gamblingPartner.is_user_in_legal_state == "1") {
                val type = gamblingPartner.getPlayerOddsPlacementBySport(sport)
                val url = type?.let { gamblingPartner.getLink(it) }
                if (url != null) {
                    return url
                        .replace("#SELECTIONIDS#", selectionId)
                        .replace("#VGUID#", pageViewGuid)
                        .replace("#TIMESTAMP#", System.currentTimeMillis().toString())
                        .replace("#AAID#", advertisingId)
                }
            }
            return null
        }
    }
}
