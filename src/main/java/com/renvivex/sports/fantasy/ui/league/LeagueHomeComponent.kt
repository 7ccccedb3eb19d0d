/*
 * Immutable data holders, one subtype for each kind of block a league home list is built from,
 * each carrying the titles, text, ids or item lists that block needs. Because the base class is
 * sealed, a `when` over a LeagueHomeComponent can name every subtype and be exhaustive without an
 * else branch.
 */
package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.ui.league.transactions.TransactionListItem

sealed class LeagueHomeComponent {

    /**
     * Only startTimeLong and startTimeReadable have defaults, both null, so a Draft can be built
     * without a start time.
     */
    data class Draft(val isLive: Boolean,
                     val showCountdown: Boolean,
                     val isScheduled: Boolean,
                     val startTimeLong: Long? = null,
                     val startTimeReadable: String? = null,
                     val typeText: String,
                     val type: String,
                     val isSalaryCap: Boolean) : LeagueHomeComponent()

    /**
     * Here sport is nullable, while Champions and FeaturedPowerRanking require a non-null sport.
     */
    data class Transactions(val transactions: List<TransactionListItem>,
                            val title: String,
    val sport: String?) : LeagueHomeComponent()

    data class Overview(val title: String,
                        val listItems: List<OverviewListItem>) : LeagueHomeComponent()

    data class LeagueSetup(val listItems: List<String>,
                           val title: String,
                           val subtitle: String,
                           val uniqueId: String,
                           val buttonText: String,
                           val listTitle: String) : LeagueHomeComponent()

    data class Champions(val title: String,
                         val champions: List<ChampionViewItem>,
    val sport: String) : LeagueHomeComponent()

    data class TradeDeadline(val title: String,
                             val description: String) : LeagueHomeComponent()

    data class WaiverStart(val title: String,
                           val description: String) : LeagueHomeComponent()

    data class FeaturedDraftRecap(val title: String,
                                  val contentId: String) : LeagueHomeComponent()

    /**
     * Beyond the contentId that FeaturedDraftRecap also carries, this needs sport and contentType.
     */
    data class FeaturedPowerRanking(val title: String,
                                    val contentId: String,
                                    val sport: String,
                                    val contentType: String) : LeagueHomeComponent()

    /**
     * contentId comes before title here, unlike FeaturedDraftRecap, so positional calls must keep
     * this order.
     */
    data class WeeklyRecap(val contentId: String, val title: String) : LeagueHomeComponent()

    data class DraftResultSection(val sectionTitle: String, val draftItems: List<DraftListItem>) : LeagueHomeComponent()
}
