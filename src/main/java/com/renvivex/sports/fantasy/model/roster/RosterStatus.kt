/*
 * Translates the short roster status codes into display labels, sort ranks and lineup-change JSON
 * keys, and translates full labels back into codes. Every lookup returns null, or -1 for the rank,
 * when given a null or unrecognized value.
 */
package com.renvivex.sports.fantasy.model.roster

object RosterStatus {

    const val ACTIVE = "A"
    const val BENCH = "RS"
    const val PRACTICE = "PR"
    const val INJURED = "I"
    const val MINORS = "ML"

    /**
     * These long labels are the ones getStatusTypeByDescription reads back, so a code passed
     * through both functions comes out unchanged.
     */
    fun getRosterStatusDescription(rosterStatus: String?): String? {
        return if (rosterStatus != null) {
            when (rosterStatus) {
                ACTIVE -> "Active Players"
                BENCH -> "Bench Players"
                PRACTICE -> "Practice Players"
                INJURED -> "Injured Players"
                MINORS -> "Minors Players"
                else -> null
            }
        } else null
    }

    fun getRosterStatusShortDescription(rosterStatus: String?): String? {
        return if (rosterStatus != null) {
            when (rosterStatus) {
                ACTIVE -> "Active"
                BENCH -> "Bench"
                PRACTICE -> "Practice"
                INJURED -> "Injured"
                MINORS -> "Minors"
                else -> null
            }
        } else null
    }

    /**
     * "Reserve Players" is accepted as a second label for BENCH, and short labels such as "Bench"
     * return null.
     */
    fun getStatusTypeByDescription(rosterStatus: String?): String? {
        return if (rosterStatus != null) {
            when (rosterStatus) {
                "Active Players" -> ACTIVE
                "Bench Players", "Reserve Players" -> BENCH
                "Practice Players" -> PRACTICE
                "Injured Players" -> INJURED
                "Minors Players" -> MINORS
                else -> null
            }
        } else null
    }

    /**
     * RosterSlot.rosterStatusComparator sorts by this rank. INJURED ranks ahead of PRACTICE even
     * though the constants are declared the other way round.
     */
    @JvmStatic
    fun getRosterStatusOrder(rosterStats: String?): Int {
        return if (rosterStats != null) {
            when (rosterStats) {
                ACTIVE -> 0
                BENCH -> 1
                INJURED -> 2
                PRACTICE -> 3
                MINORS -> 4
                else -> -1
            }
        } else -1
    }

    /**
     * The BENCH code "RS" maps to the key "reserve", which matches the alternate label accepted by
     * getStatusTypeByDescription.
     */
    @JvmStatic
    fun getLineupChangesPayloadJsonKey(rosterStatus: String?): String? {
        return if (rosterStatus != null) {
            when (rosterStatus) {
                ACTIVE -> "active"
                PRACTICE -> "practice"
                INJURED -> "injured"
                BENCH -> "reserve"
                MINORS -> "minors"
                else -> null
            }
        } else null
    }
}
