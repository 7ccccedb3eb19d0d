/*
 * Section subtype whose nullable Data holds champion texts; @JvmField exposes each field to Java
 * as a plain field without getters or setters.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class LeagueChampionSection : Section() {
    @JvmField
    var data: Data? = null

    class Data {
        @JvmField
        var title: String? = null
        @JvmField
        var champion_text: String? = null
        @JvmField
        var curr_team_is_champion: String? = null
        @JvmField
        var who_will_win_text: String? = null
    }
}
