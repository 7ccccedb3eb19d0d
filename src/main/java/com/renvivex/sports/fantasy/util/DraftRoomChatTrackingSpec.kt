/*
 * Page values for the draft room chat, filed under the "draft room" segment rather than "draft".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Nullable team properties are interpolated directly, so a missing team writes "null" into those
 * segments.
 */
class DraftRoomChatTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft room|chat",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft room|chat",
    pageType = "Draft",
    pageName = "cydevia:/draft room/chat"
)
