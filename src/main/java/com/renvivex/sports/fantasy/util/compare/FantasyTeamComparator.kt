package com.renvivex.sports.fantasy.util.compare

import android.text.TextUtils
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils.emptyStringIfNull
import java.util.Locale

/**
 * Compare FantasyTeams, putting current league teams first and then compare other teams using a predefined priority list
 */
class FantasyTeamComparator(private val mLeagueId: String?,
                            private val mLeagueSport: String?,
                            defaultSportOrder: Array<String>) : Comparator<FantasyTeam> {
    private val mOrder = mutableListOf<String>()

    init {
        defaultSportOrder.forEach {
            mOrder.add(it)
        }
        // Moves the current league's sport to the front of the priority list so its other teams
        // sort before other sports. A sport missing from defaultSportOrder is not added.
        if (!TextUtils.isEmpty(mLeagueSport) && mOrder.contains(mLeagueSport)) {
            mOrder.remove(mLeagueSport)
            mOrder.add(0, mLeagueSport!!)
        }
    }

    override fun compare(lhs: FantasyTeam, rhs: FantasyTeam): Int {
        // Without a current league id and sport no team is put first; the sport order and league
        // names still apply.
        val hasCurrentLeague = mLeagueId != null && mLeagueSport != null

        // The left-hand team is checked first, so a current-league team on either side sorts ahead
        // of the other team.
        if (hasCurrentLeague && mLeagueId == lhs.league_id && mLeagueSport == lhs.sport) {
            return -1
        } else if (hasCurrentLeague && mLeagueId == rhs.league_id && mLeagueSport == rhs.sport) {
            return 1
        } else if (lhs.sport != null && lhs.sport == rhs.sport) {
            // Teams of the same sport are ordered by league name, ignoring case under the US
            // locale. A null name counts as empty and sorts first.
            return emptyStringIfNull(lhs.league_name).lowercase(Locale.US)
                    .compareTo(emptyStringIfNull(rhs.league_name).lowercase(Locale.US))
        } else {
            val indexOfLm = mOrder.indexOf(lhs.sport)
            val indexOfRm = mOrder.indexOf(rhs.sport)

            return when {
                // Sports missing from the priority list sort after listed ones.
                indexOfLm == -1 -> 1
                indexOfRm == -1 -> -1
                else -> {
                    indexOfLm.compareTo(indexOfRm)
                }
            }
        }
    }
}
