/*
 * Page spec for the league transactions screen, reported with pageType "transactions"; both path
 * fields share one template, so a null team yields "fantasy
 * games|null|null|null|league|transactions".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class TransactionsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league|transactions",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league|transactions",
    pageType = "transactions",
    pageName = "cydevia:/league/transactions"
)
