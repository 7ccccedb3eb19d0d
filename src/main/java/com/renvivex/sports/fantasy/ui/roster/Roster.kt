/*
 * Turns a nullable roster response body into an immutable UI model: typed sections of table
 * players, the offense and defense position lists, a position-to-label map and a maximum roster
 * size. fromRosterPlayersBody maps each response section key to a RosterSectionType, tagged
 * offense or defense where the key has a prefix. It converts each non-null player through
 * RosterTablePlayer.fromRosterPlayer, using one shared status column index and the section's type.
 * Missing parts of the body fall back to empty lists, empty maps, empty titles or zero, so the
 * method always returns a Roster.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.data.league.rules.Status
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody

/**
 * maxRosterSize defaults to 0, which is also what getMaxRosterSize returns when no usable total is
 * found.
 */
data class Roster(
    val rosterSections: List<RosterSection>,
    val offensivePositions: List<String>,
    val defensivePositions: List<String>,
    val rosterPosToLabelMapping: Map<String, String>,
    val maxRosterSize: Int = 0
) {
    companion object {
        private const val SECTION_KEY_ACTIVE = "A"
        private const val SECTION_KEY_BENCH = "RS"
        private const val SECTION_KEY_INJURED = "I"
        private const val SECTION_KEY_MINORS = "ML"
        private const val SECTION_KEY_PRACTICE = "P"
        private const val SECTION_KEY_ADD_PLAYER = "add_player"

        /**
         * Offense and defense keys are the plain keys with an ocats_ or dcats_ prefix, so ocats_A
         * becomes ACTIVE with the OFFENSE subtype.
         */
        private const val SECTION_KEY_ACTIVE_OFFENSE = "ocats_$SECTION_KEY_ACTIVE"
        private const val SECTION_KEY_BENCH_OFFENSE = "ocats_$SECTION_KEY_BENCH"
        private const val SECTION_KEY_INJURED_OFFENSE = "ocats_$SECTION_KEY_INJURED"
        private const val SECTION_KEY_MINORS_OFFENSE = "ocats_$SECTION_KEY_MINORS"
        private const val SECTION_KEY_PRACTICE_OFFENSE = "ocats_$SECTION_KEY_PRACTICE"

        private const val SECTION_KEY_ACTIVE_DEFENSE = "dcats_$SECTION_KEY_ACTIVE"
        private const val SECTION_KEY_BENCH_DEFENSE = "dcats_$SECTION_KEY_BENCH"
        private const val SECTION_KEY_INJURED_DEFENSE = "dcats_$SECTION_KEY_INJURED"
        private const val SECTION_KEY_MINORS_DEFENSE = "dcats_$SECTION_KEY_MINORS"
        private const val SECTION_KEY_PRACTICE_DEFENSE = "dcats_$SECTION_KEY_PRACTICE"

        /**
         * Shared placeholder with no sections, positions or labels and a max size of 0; a null
         * body produces an equal instance.
         */
        val EMPTY_ROSTER = Roster(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyMap()
        )

        fun fromRosterPlayersBody(body: RosterPlayersBody?): Roster {
            if (body == null) {
                return Roster(emptyList(), emptyList(), emptyList(), emptyMap())
            }

            // Index of the last column setting, given to every player; 4 settings give 3, a
            // missing list gives 1 - 1 = 0, and an empty list gives -1.
            val statusDetailInfoIndex = (body.players?.column_settings?.size ?: 1) - 1
            val rosterStatuses = body.players?.rules?.rosters?.statuses
            val statusMaxRosterSize = getMaxRosterSize(rosterStatuses)


            val sections = body.players?.sections?.map { section ->
                val sectionType: RosterSectionType = when (section.key) {
                    // Keys must match exactly; any other key, including null, becomes UNKNOWN
                    // instead of failing.
                    SECTION_KEY_ACTIVE -> RosterSectionType.ACTIVE()
                    SECTION_KEY_BENCH -> RosterSectionType.BENCH()
                    SECTION_KEY_INJURED -> RosterSectionType.INJURED()
                    SECTION_KEY_MINORS -> RosterSectionType.MINORS()
                    SECTION_KEY_PRACTICE -> RosterSectionType.PRACTICE()

                    SECTION_KEY_ACTIVE_OFFENSE -> RosterSectionType.ACTIVE(RosterSectionSubType.OFFENSE)
                    SECTION_KEY_BENCH_OFFENSE -> RosterSectionType.BENCH(RosterSectionSubType.OFFENSE)
                    SECTION_KEY_INJURED_OFFENSE -> RosterSectionType.INJURED(RosterSectionSubType.OFFENSE)
                    SECTION_KEY_MINORS_OFFENSE -> RosterSectionType.MINORS(RosterSectionSubType.OFFENSE)
                    SECTION_KEY_PRACTICE_OFFENSE -> RosterSectionType.PRACTICE(RosterSectionSubType.OFFENSE)

                    SECTION_KEY_ACTIVE_DEFENSE -> RosterSectionType.ACTIVE(RosterSectionSubType.DEFENSE)
                    SECTION_KEY_BENCH_DEFENSE -> RosterSectionType.BENCH(RosterSectionSubType.DEFENSE)
                    SECTION_KEY_INJURED_DEFENSE -> RosterSectionType.INJURED(RosterSectionSubType.DEFENSE)
                    SECTION_KEY_MINORS_DEFENSE -> RosterSectionType.MINORS(RosterSectionSubType.DEFENSE)
                    SECTION_KEY_PRACTICE_DEFENSE -> RosterSectionType.PRACTICE(RosterSectionSubType.DEFENSE)

                    // add_player has no offense or defense variant.
                    SECTION_KEY_ADD_PLAYER -> RosterSectionType.ADDING()

                    else -> RosterSectionType.UNKNOWN()
                }

                // Null entries are dropped before conversion; a null player list still keeps the
                // section, with no players.
                val rosterPlayers = section.roster_players?.filterNotNull()?.map { player ->
                    RosterTablePlayer.fromRosterPlayer(player, statusDetailInfoIndex, sectionType)
                } ?: emptyList()

                RosterSection(
                    title = section.title ?: "",
                    players = rosterPlayers,
                    type = sectionType
                )
            } ?: emptyList()

            return Roster(
                rosterSections = sections,
                offensivePositions = body.players?.ocats_positions ?: emptyList(),
                defensivePositions = body.players?.dcats_positions ?: emptyList(),
                rosterPosToLabelMapping = body.players?.roster_pos_labels ?: emptyMap(),
                maxRosterSize = statusMaxRosterSize,
            )
        }

        /**
         * Reads max from the first status whose description is exactly "Total Players"; a missing
         * status, a null max or a non-integer max such as "25.5" gives 0.
         */
        private fun getMaxRosterSize(statuses: List<Status>?): Int {
            val totalPlayers = statuses?.find {
                it.description == "Total Players"
            }
            return totalPlayers?.max?.toIntOrNull() ?: 0
        }
    }
}
