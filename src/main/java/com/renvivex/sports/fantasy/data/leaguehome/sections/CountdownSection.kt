/*
 * Countdown section whose data holds a timestamp string and a type string, which the three TYPE
 * constants name.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class CountdownSection : Section() {

    @JvmField
    var data: Data? = null

    class Data {
        companion object {
            const val TYPE_DRAFT_START = "draft_start"
            const val TYPE_SEASON_START = "season_start"
            const val TYPE_DRAFT_IS_LIVE = "draft_is_live"
        }

        @JvmField
        var timestamp: String? = null
        @JvmField
        var type: String? = null
    }
}
