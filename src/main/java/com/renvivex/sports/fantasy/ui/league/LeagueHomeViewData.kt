/*
 * Turns the league-home server response into an ordered list of display components for the league
 * home screen. buildViewData walks the server's component_order, hands each known key to a private
 * builder and keeps only the non-null results, so the screen follows the server's order and drops
 * unknown or absent sections. Each builder turns nullable raw fields into display values, mostly
 * defaulting missing text to empty strings. The overview and draft-results builders repeat this
 * order-driven pattern one level down with their own order lists. Beyond the response, the
 * builders read only the preferences (dismissed setup cards), the team (sport) and the context
 * (string resources).
 */
package com.renvivex.sports.fantasy.ui.league

import android.content.Context

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionsViewData
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * Holds the built components in display order, plus the sport of the team passed to buildViewData,
 * which is null when no team was given.
 */
data class LeagueHomeViewData(
    val components: List<LeagueHomeComponent>,
    val sport: String?
) {

    companion object {

        /**
         * Keys matched against entries of component_order; an entry matching none of these
         * produces no component.
         */
        private const val COMPONENT_LEAGUE_SETUP = "commish"
        private const val COMPONENT_WAIVERS_START = "waivers_start"
        private const val COMPONENT_TRADE_DEADLINE = "trade_deadline"
        private const val COMPONENT_OVERVIEW = "overview"
        private const val COMPONENT_TRANSACTIONS = "transactions"
        private const val COMPONENT_LEAGUE_CHAMPIONS = "league_champions"
        private const val COMPONENT_WEEKLY_RECAP = "weekly_recap"
        private const val COMPONENT_DRAFT_CONFIG = "draft_config"
        private const val COMPONENT_DRAFT = "draft_results"
        private const val COMPONENT_DRAFT_RECAP = "draft_recap"
        private const val COMPONENT_FEATURED_ARTICLE = "featured_article"

        /**
         * Keys matched against the overview's own order list, not the top-level component order.
         */
        private const val OVERVIEW_MESSAGE_BOARD = "message_board"
        private const val OVERVIEW_SCHEDULE = "schedule"
        private const val OVERVIEW_WAIVERS = "waivers"
        private const val OVERVIEW_NOTIFICATIONS = "notifications"
        private const val OVERVIEW_FANTASY_JOURNALIST = "fantasy_journalist"
        private const val OVERVIEW_STANDINGS = "standings"

        /**
         * Keys matched against the draft-results order list.
         */
        private const val DRAFT_RESULTS = "results"
        private const val DRAFT_RECAP = "recap"

        /**
         * A draft config whose type equals this value is flagged as salary cap.
         */
        private const val DRAFT_TYPE_SALARY_CAP = "auction"

        /**
         * Returns an empty component list when data, league_home or component_order is null. A key
         * repeated in component_order is built again each time, so it yields a duplicate
         * component. The sport comes from fantasyTeam, not from the response.
         */
        fun buildViewData(
            data: LeagueHomeBody?,
            messagesData: LeagueFeedBody?,
            prefs: FantasySharedPref,
            fantasyTeam: FantasyTeam?,
            context: Context
        ): LeagueHomeViewData {
            val components: MutableList<LeagueHomeComponent> = mutableListOf()
            data?.league_home?.let { leagueHome ->
                val rawComponents: LeagueHomeComponents? = leagueHome.components
                // A key that appears in the order but has no matching entry in components reaches
                // its builder as null, and the builder returns null, so the section is skipped.
                leagueHome.component_order?.forEach { type ->
                    val component: LeagueHomeComponent? = when (type) {
                        COMPONENT_LEAGUE_SETUP -> buildLeagueSetup(rawComponents?.commish, prefs)
                        COMPONENT_OVERVIEW ->
                            buildOverview(
                                rawComponents?.overview,
                                messagesData?.feed?.unread_messages,
                                context
                            )
                        COMPONENT_WAIVERS_START -> buildWaiverStart(rawComponents?.waivers_start)
                        COMPONENT_TRADE_DEADLINE -> buildTradeDeadline(rawComponents?.trade_deadline)
                        // is_daily is parsed once here and passed down so every transaction row is
                        // built with the same league mode.
                        COMPONENT_TRANSACTIONS ->
                            buildTransactions(
                                rawComponents?.transactions, context, fantasyTeam, leagueHome.is_daily.parseBoolean()
                            )
                        COMPONENT_LEAGUE_CHAMPIONS -> buildLeagueChampions(rawComponents?.league_champions, fantasyTeam)
                        COMPONENT_WEEKLY_RECAP -> buildWeeklyRecap(rawComponents?.weekly_recap)
                        COMPONENT_DRAFT_CONFIG -> buildLeagueDraftCard(rawComponents?.draft_config)
                        COMPONENT_DRAFT -> buildDraftComponent(rawComponents?.draft_results)
                        COMPONENT_DRAFT_RECAP -> buildFeaturedDraftRecap(rawComponents?.draft_recap)
                        COMPONENT_FEATURED_ARTICLE -> buildFeaturedPowerRankings(rawComponents?.featured_article, fantasyTeam)
                        else -> null
                    }
                    // Null results are dropped without leaving a gap, so the list holds only built
                    // sections in server order.
                    component?.let { components.add(it) }
                }
            }
            return LeagueHomeViewData(components, fantasyTeam?.sport)
        }

        /**
         * Builds the draft card; returns null only when no draft config was sent.
         */
        private fun buildLeagueDraftCard(data: LeagueHomeDraftConfig?): LeagueHomeComponent? {
            return data?.let {
                // A missing start_time passes -1 to the formatter, with an empty string as the
                // fallback result.
                var displayStartTime: String? = FantasyDataUtils.formatEpochTimeInET(
                    it.start_time?.toLong() ?: -1,
                    "EEE, MMM d, h:mm a",
                    ""
                )
                // The " ET" suffix is added only to a non-blank result, so a fallback never
                // becomes a bare " ET". For example, "Sat, Sep 7, 1:00 PM" becomes "Sat, Sep 7,
                // 1:00 PM ET".
                if (!displayStartTime.isNullOrBlank()) {
                    displayStartTime = "$displayStartTime ET"
                }

                // startTimeLong stays null when start_time is missing, unlike the -1 passed to the
                // formatter above.
                LeagueHomeComponent.Draft(
                    isLive = it.is_live.parseBoolean(),
                    showCountdown = it.show_countdown.parseBoolean(),
                    isScheduled = it.is_scheduled.parseBoolean(),
                    startTimeLong = it.start_time?.toLong(),
                    startTimeReadable = displayStartTime,
                    typeText = it.type_text.orEmpty(),
                    type = it.type.orEmpty(),
                    isSalaryCap = it.type == DRAFT_TYPE_SALARY_CAP,
                )
            }
        }

        /**
         * Returns null when the server sent no setup data or when the setup card's key has already
         * been dismissed in preferences.
         */
        private fun buildLeagueSetup(data: LeagueHomeSetup?, prefs: FantasySharedPref): LeagueHomeComponent? {
            return data?.let {
                // This return exits buildLeagueSetup itself, because let is inline. A missing
                // cache_key is replaced with "" both here and in uniqueId, so the id the card
                // carries matches the key checked.
                if (prefs.hasLeagueSetupKeyBeenDismissed(it.cache_key ?: "")) return null

                // Null list entries become empty labels rather than being dropped, so the list
                // keeps the server's item count.
                LeagueHomeComponent.LeagueSetup(
                    title = it.title ?: "",
                    subtitle = it.instructions ?: "",
                    buttonText = it.button_text ?: "",
                    uniqueId = it.cache_key ?: "",
                    listTitle = it.list_title ?: "",
                    listItems = it.list_items?.map { data -> data?.label ?: "" }.orEmpty()
                )
            }
        }

        /**
         * Maps the waivers-start notice straight to a title and description card.
         */
        private fun buildWaiverStart(data: LeagueHomeWaiversStart?): LeagueHomeComponent? {
            return data?.let {
                LeagueHomeComponent.WaiverStart(
                    title = it.title ?: "",
                    description = it.description ?: ""
                )
            }
        }

        /**
         * Same shape as the waivers-start card, for the trade deadline notice.
         */
        private fun buildTradeDeadline(data: LeagueHomeTradeDeadline?): LeagueHomeComponent? {
            return data?.let {
                LeagueHomeComponent.TradeDeadline(
                    title = it.title ?: "",
                    description = it.description ?: ""
                )
            }
        }

        /**
         * The unread message count reaches only the message board item. An Overview is returned
         * whenever data is present, even if no order key matched and listItems is empty.
         */
        private fun buildOverview(
            data: LeagueHomeOverview?,
            unreadMessageCount: String?,
            context: Context
        ): LeagueHomeComponent? {
            return data?.let { item ->
                val listItems: MutableList<OverviewListItem> = mutableListOf()
                // A null order gives an overview with no rows. Unknown keys and keys whose section
                // is missing add nothing.
                item.order?.forEach {
                    val listItem: OverviewListItem? = when (it) {
                        OVERVIEW_MESSAGE_BOARD ->
                            buildOverviewItem(
                                item.message_board,
                                OverviewListItemType.MESSAGE_BOARDS,
                                unreadMessageCount,
                                context
                            )
                        OVERVIEW_SCHEDULE ->
                            buildOverviewItem(item.schedule, OverviewListItemType.SCHEDULE)
                        OVERVIEW_WAIVERS ->
                            buildOverviewItem(item.waivers, OverviewListItemType.WAIVERS)
                        OVERVIEW_NOTIFICATIONS ->
                            buildOverviewItem(item.notifications, OverviewListItemType.NOTIFICATIONS)
                        OVERVIEW_FANTASY_JOURNALIST ->
                            buildOverviewItem(item.fantasy_journalist, OverviewListItemType.FANTASY_JOURNALIST)
                        OVERVIEW_STANDINGS ->
                            buildOverviewItem(item.standings, OverviewListItemType.STANDINGS)
                        else -> null
                    }
                    listItem?.let { overviewItem -> listItems.add(overviewItem) }
                }
                LeagueHomeComponent.Overview(
                    title = item.title ?: "",
                    listItems = listItems
                )
            }
        }

        /**
         * Returns null when the section data is absent. context and contentCount default to null
         * because only the message board passes them.
         */
        private fun buildOverviewItem(
            data: LeagueHomeOverviewComponent?,
            type: OverviewListItemType,
            contentCount: String? = null,
            context: Context? = null
        ): OverviewListItem? {
            return data?.let {
                var value: String? = null
                // A count of "0" is treated as no unread messages
                val countValue = contentCount.takeIf { count -> count != "0" }
                // A message board with unread messages shows the unread string instead of its
                // list. If context is null, the description stays null.
                if (type == OverviewListItemType.MESSAGE_BOARDS && countValue != null) {
                    value = context?.getString(R.string.league_home_messages_unread)
                } else {
                    // Each entry becomes "label value", and entries are joined with ", ". For
                    // example, label "Record" with value "3-2" and sub_dash_for_emdash set gives
                    // "Record 3—2". A null list leaves description null.
                    value = it.list?.joinToString(", ") { item ->
                        val dataValue = if (item?.sub_dash_for_emdash.parseBoolean()) {
                            // Every hyphen in the value is replaced, not only the first.
                            item?.value?.replace("-", "—").orEmpty()
                        } else {
                            item?.value.orEmpty()
                        }

                        "${item?.label.orEmpty()} $dataValue"
                    }
                }

                // Rows are clickable unless hide_link parses true. contentCount carries the
                // filtered count, so "0" is passed as null.
                OverviewListItem(
                    title = it.title ?: "",
                    description = value,
                    type = type,
                    clickable = !it.hide_link.parseBoolean(),
                    contentCount = countValue
                )
            }
        }

        /**
         * A null list gives an empty transactions list. Null entries are removed before each one
         * is converted.
         */
        private fun buildTransactions(
            data: LeagueHomeTransactions?,
            context: Context,
            fantasyTeam: FantasyTeam?,
            isDailyLeague: Boolean
        ): LeagueHomeComponent? {
            return data?.let {
                LeagueHomeComponent.Transactions(
                    transactions = data.list?.filterNotNull()?.map {
                        TransactionsViewData.buildTransactionListItem(it, context, fantasyTeam, isDailyLeague, true)
                    }.orEmpty(),
                    sport = fantasyTeam?.sport,
                    title = it.title ?: ""
                )
            }
        }

        /**
         * Both the data and the team's sport are required. Without a team, no champions card is
         * built even if the server sent one.
         */
        private fun buildLeagueChampions(
            data: LeagueHomeChampions?,
            fantasyTeam: FantasyTeam?
        ): LeagueHomeComponent? {
            val sport = fantasyTeam?.sport

            return if(data != null && sport != null){
                LeagueHomeComponent.Champions(
                    title = data.title.orEmpty(),
                    champions = data.champions?.map {
                        ChampionViewItem(
                            it.team_name.orEmpty(),
                            it.year.orEmpty()
                        )
                    }.orEmpty(),
                    sport = sport
                )
            } else {
                null
            }
        }

        /**
         * Builds the weekly recap card from its content id and title, defaulting each to empty.
         */
        private fun buildWeeklyRecap(data: LeagueHomeRecap?): LeagueHomeComponent? {
            return data?.let {
                LeagueHomeComponent.WeeklyRecap(
                    contentId = it.content_id.orEmpty(),
                    title = data.title.orEmpty()
                )
            }
        }

        /**
         * The section is built whenever data is present, even if none of its order keys match and
         * draftItems is empty.
         */
        private fun buildDraftComponent(data: LeagueHomeDraftResults?): LeagueHomeComponent? {
            return data?.let {
                LeagueHomeComponent.DraftResultSection(
                    sectionTitle = data.title.orEmpty(),
                    draftItems = buildDraftComponentItems(data)
                )
            }
        }

        /**
         * Only the "results" and "recap" keys produce items. For example, order ["recap",
         * "results", "x"] yields a recap item then a results item. The results item never has a
         * contentId; the recap item takes recap.content_id, which may be null.
         */
        private fun buildDraftComponentItems(data: LeagueHomeDraftResults): List<DraftListItem> {
            val list = mutableListOf<DraftListItem?>()

            data.order?.forEach {
                val item = when (it == DRAFT_RESULTS) {
                    true -> {
                        DraftListItem(
                            title = data.results?.title.orEmpty(),
                            type = DraftListItemType.RESULTS,
                            contentId = null
                        )
                    }
                    else -> {
                        when (it == DRAFT_RECAP) {
                            true -> {
                                DraftListItem(
                                    title = data.recap?.title.orEmpty(),
                                    type = DraftListItemType.RECAP,
                                    contentId = data.recap?.content_id
                                )
                            }
                            else -> { null }
                        }
                    }
                }

                item?.let { list.add(it) }
            }

            return list.filterNotNull()
        }

        /**
         * Builds the featured draft recap card from its title and content id, defaulting each to
         * empty.
         */
        private fun buildFeaturedDraftRecap(data: LeagueHomeDraftRecap?): LeagueHomeComponent? {
            return data?.let {
                LeagueHomeComponent.FeaturedDraftRecap(
                    title = data.title.orEmpty(),
                    contentId = it.content_id.orEmpty()
                )
            }
        }

        /**
         * Only an article whose type is exactly "fantasy_journalist_power_rankings" becomes a
         * card, and only when the team's sport is known. Any other article type yields no
         * component.
         */
        private fun buildFeaturedPowerRankings(
            data: LeagueHomeFeaturedArticle?,
            fantasyTeam: FantasyTeam?
        ): LeagueHomeComponent? {
            val sport = fantasyTeam?.sport

            return if(data != null && sport != null && data.article_type == "fantasy_journalist_power_rankings"){
                // The card title is read from the article's subtitle field, not from a title
                // field.
                LeagueHomeComponent.FeaturedPowerRanking(
                    title = data.subtitle.orEmpty(),
                    contentId = data.content_id.orEmpty(),
                    sport = sport,
                    contentType = data.article_type
                )
            } else {
                null
            }
        }
    }
}
