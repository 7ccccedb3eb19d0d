/*
 * Builds a lineup from roster groups, each tagged with a lineup type and holding position groups
 * of player ids. Getters hand back the same mutable lists typed as List, so later additions show
 * through.
 */
package com.renvivex.sports.fantasy.data.team.assets

class RosterLineup {
    class PlayerGroup(var position: String, playerIds: List<String?>?) {
        var playerIds: MutableList<String?> = mutableListOf()

        /**
         * A null list gives an empty group; ids are copied in, so the caller's list stays
         * separate.
         */
        init {
            if (playerIds != null) {
                this.playerIds.addAll(playerIds)
            }
        }
    }

    class RosterGroup(val lineupType: String) {
        var mPlayerGroups = mutableListOf<PlayerGroup>()
        val lineupPositions: List<PlayerGroup>
            get() = mPlayerGroups

        fun add(playerGroup: PlayerGroup?) {
            if (playerGroup == null) {
                return
            }
            mPlayerGroups.add(playerGroup)
        }
    }

    private var private_all_roster_groups = mutableListOf<RosterGroup>()
    fun addRosterGroup(rosterGroup: RosterGroup) {
        private_all_roster_groups.add(rosterGroup)
    }

    val allRosterGroups: List<RosterGroup>
        get() = private_all_roster_groups
}
