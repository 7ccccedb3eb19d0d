package com.renvivex.sports.fantasy.ui.league

/**
 * The commissioner's league setup card: instructions, a checklist and a button; cache_key marks
 * the card as dismissed.
 */
data class LeagueHomeSetup(
    val title: String? = null,
    val instructions: String? = null,
    val button_text: String? = null,
    val cache_key: String? = null,
    val list_title: String? = null,
    val list_items: List<LeagueHomeSetupItem?>? = null
) {
    data class LeagueHomeSetupItem(
        val label: String? = null
    )
}
