/*
 * Turns one PlayerStats record into a six-column RowData for the baseball profile stats screen,
 * choosing between a pitcher layout and a batter layout. buildRowData reads the position from the
 * inherited mPlayerProfileData, asks FantasyDataUtils.isPitcher about it, and hands the player to
 * one of the two private list builders. Each builder emits twelve label/value pairs in a fixed
 * display order. The label is a resolved string resource, and the value comes from
 * FantasyDataUtils.formatStatForSport under the sport key "baseball". The companion factory packs
 * the team, player id and position mode into the fragment arguments, and fantasy trends are always
 * off for this sport.
 */
package com.renvivex.sports.fantasy.ui.profile.stats

import android.os.Bundle
import android.util.Pair
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.stats.ProfileStatsAdapter.RowData
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * A [ProfileStatsFragment] for baseball.
 */
class BaseballProfileStatsFragment : ProfileStatsFragment() {

    /**
     * Builds a [RowData] object for baseball.
     *
     * @param sectionTitle The title of the section.
     * @param playerStats The player stats.
     */
    override fun buildRowData(sectionTitle: String?, playerStats: PlayerStats?): RowData? {
        // Both the stats and the inherited mPlayerProfileData must be non-null. The return inside
        // the nested let exits buildRowData itself, so reaching the final return null means one of
        // the two was null.
        playerStats?.let { player ->
            mPlayerProfileData?.let { playerProfileData ->
                val position = getPosition(playerProfileData.playerProfileBody)
                // Both builders return twelve pairs, exactly twice numOfColumns, so keep the
                // column count and the list lengths in step when adding or removing a stat.
                return RowData().apply {
                    numOfColumns = 6
                    title = sectionTitle
                    // Any position that isPitcher accepts gets the pitcher list, starting with
                    // player.app. Every other position, including any value getPosition yields
                    // that isPitcher rejects, falls through to the batter list.
                    statsList = if (FantasyDataUtils.isPitcher(position)) {
                        buildPitcherStatsList(player)
                    } else {
                        buildBatterStatsList(player)
                    }
                }
            }
        }

        // Reached only when playerStats or mPlayerProfileData is null, so callers must handle a
        // missing row.
        return null
    }

    /**
     * Builds a list of stats from the player (batter) data.
     *
     * @param player The player stats.
     */
    private fun buildBatterStatsList(player: PlayerStats): List<Pair<String, String>> {
        // The order of the add calls is the display order. Each label is fetched with getString
        // twice: once as the shown text and once as the stat key for formatStatForSport. The
        // formatter therefore receives the resolved label text, not the resource id.
        // Fragment.getString needs an attached context and throws IllegalStateException otherwise,
        // so this must run while the fragment is attached.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        statsList.add(
            Pair(
                getString(R.string.stat_G),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_G),
                    player.g
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_AB),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_AB),
                    player.ab
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_H),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_H),
                    player.h
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_R),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_R),
                    player.r
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_HR),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_HR),
                    player.hr
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_RBI),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_RBI),
                    player.rbi
                )
            )
        )
        // player.ba is formatted under the stat_AVG label text, so any per-stat formatting rule
        // for this column is matched by that label, not by the field name.
        statsList.add(
            Pair(
                getString(R.string.stat_AVG),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_AVG),
                    player.ba
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_OBP),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_OBP),
                    player.obp
                )
            )
        )
        // The stat_KO label and the ko field are paired here. Each pair's first element is the
        // heading and its second is the formatted value, which is how android.util.Pair is used
        // throughout.
        statsList.add(
            Pair(
                getString(R.string.stat_KO),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_KO),
                    player.ko
                )
           )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_BB),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_BB),
                    player.bb
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_SB),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_SB),
                    player.sb
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_CS),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_CS),
                    player.cs
                )
            )
        )

        // The mutable list is handed back typed as a read-only List of twelve pairs.
        return statsList
    }

    /**
     * Builds a list of stats from the player (pitcher) data.
     *
     * @param player The player stats.
     */
    private fun buildPitcherStatsList(player: PlayerStats): List<Pair<String, String>> {
        // This is the same twelve-entry shape as the batter list, so a pitcher row fills the same
        // six-column layout.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        // The first column reuses the stat_G label, so pitchers and batters share the same first
        // heading. The value, though, is player.app rather than player.g.
        statsList.add(
            Pair(
                getString(R.string.stat_G),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_G),
                    player.app
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_GS),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_GS),
                    player.gs
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_INN),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_INN),
                    player.inn
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_W),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_W),
                    player.w
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_L),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_L),
                    player.l
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_QS),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_QS),
                    player.qs
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_ERA),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_ERA),
                    player.era
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_WHIP),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_WHIP),
                    player.whip
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_K),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_K),
                    player.k
                )
            )
        )
        // Pitchers use the stat_BBI label with the bbi field. This pair is separate from the
        // stat_BB / bb pair in the batter list, so the two lists never share this key.
        statsList.add(
            Pair(
                getString(R.string.stat_BBI),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_BBI),
                    player.bbi
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_S),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_S),
                    player.s
                )
            )
        )
        statsList.add(
            Pair(
                getString(R.string.stat_BS),
                FantasyDataUtils.formatStatForSport(
                    "baseball",
                    getString(R.string.stat_BS),
                    player.bs
                )
            )
        )

        // The list holds twelve pairs ending with the stat_BS entry, matching the batter list's
        // length.
        return statsList
    }

    /**
     * Indicates if the fantasy trends should be shown. They are never shown for baseball.
     */
    override fun shouldShowFantasyTrends(): Boolean {
        // Always false for baseball, whatever the league. The basketball and hockey fragments
        // instead check for a points-based league or the "dummy-league" id.
        return false
    }

    companion object {
        /**
         * Creates a new instance of the [BaseballProfileStatsFragment].
         *
         * @param myFantasyTeam The team.
         * @param playerId The player's ID.
         * @param positionMode The selected position mode.
         */
        fun newInstance(
            myFantasyTeam: MyFantasyTeam?,
            playerId: String?,
            positionMode: PositionMode?
        ): BaseballProfileStatsFragment {
            // The arguments go in a Bundle set as fragment.arguments, which Android restores when
            // it recreates the fragment, unlike constructor parameters. Any of the three values
            // may be null. "extra_player_id" and "extra_my_fantasy_team" are the same literal keys
            // the other sport factories here use; only baseball adds "position_mode", so
            // PositionMode must be Parcelable.
            val args = Bundle().apply {
                putString("extra_player_id", playerId)
                putParcelable("position_mode", positionMode)
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }

            // The no-argument constructor is used, because Android recreates fragments through it
            // and relies on arguments for their state.
            val fragment = BaseballProfileStatsFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
