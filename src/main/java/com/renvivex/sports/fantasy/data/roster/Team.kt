/*
 * Immutable team record whose fields are nullable strings, apart from the player list, which
 * defaults to empty, and a CommonValue warning.
 */
package com.renvivex.sports.fantasy.data.roster

import com.renvivex.sports.fantasy.data.common.CommonValue
import com.renvivex.sports.fantasy.data.common.Player

data class Team(val projected_points:String?, val long_abbr:String?, val lineup_status:String?, val short_name:String?,
                        val division:String?, val players:List<Player> = emptyList<Player>(),
                        val name:String?, val logo:String?, val abbr:String?,
                        val point:String?, val id:String?, val warning: CommonValue?){
    /**
     * Returns the team name, or an empty string when the name is null, so the object can be shown
     * directly as text.
     */
    override fun toString():String {
        return name ?:""
    }
}
