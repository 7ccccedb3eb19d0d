/*
 * Turns one pending trade into the data a trade tracker card shows, as seen by the given fantasy
 * team. buildViewData first checks whether that team is part of the trade and picks one of three
 * partner layouts. It then reads the trade state (offer, vote or approve) to set the status label,
 * trade type, vote tally and button. Every partner builder passes each side's players and draft
 * picks to buildTradeItems, which tags each item IN, OUT or TRADE. Missing ids, names and logos
 * become empty strings.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.Offer
import com.renvivex.sports.fantasy.repository.roster.PendingTrade
import com.renvivex.sports.fantasy.repository.roster.Trade
import com.renvivex.sports.fantasy.ui.tradeflow.PendingReviewTradeType
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import java.util.Locale

/**
 * buttonState is null and tradeType is UNKNOWN for any state other than offer, vote and approve.
 * voteViewData is null outside the vote and approve states, or when the trade carries no votes.
 */
data class TradeCardViewData(
    val transactionId: String,
    val timestamp: String,
    val statusLabel: String,
    val isCommish: Boolean,
    val voteDeadlineMonth: String?,
    val voteDeadlineDay: String?,
    val tradeCardPartners: List<TradeCardPartner>,
    val buttonState: ButtonState?,
    val voteViewData: VoteViewData?,
    val tradeType: PendingReviewTradeType
) {

    companion object {
        /**
         * These are the raw PendingTrade.state values that buildViewData compares against. Any
         * other state falls to its else branch.
         */
        const val APPROVE = "approve"
        const val OFFER = "offer"
        const val VOTE = "vote"

        /**
         * fantasyTeam is the viewing team and may be null. teamSize is used only to derive
         * maxTeamsVoting.
         */
        fun buildViewData(
            pendingTrade: PendingTrade,
            teamSize: Int,
            context: Context,
            fantasyTeam: FantasyTeam?
        ): TradeCardViewData {
            // True if the viewing team made the offer or appears among the teams it was offered
            // to. find stops at the first matching team.
            val isPerspectiveTeamInvolvedInTrade = pendingTrade.offered_by?.team?.id == fantasyTeam?.team_id
                    || pendingTrade.offered_to?.find { it.team?.id == fantasyTeam?.team_id } != null
            val tradeCardPartners =
                when {
                    // && binds tighter than ||, so the neutral layout covers a commissioner
                    // viewing a trade awaiting approval, or any team outside the trade. Only after
                    // that is the offerer checked. The offerer sees each team it offered to, and a
                    // receiving team sees only the offerer.
                    pendingTrade.state == APPROVE && fantasyTeam?.isCommissioner == true || !isPerspectiveTeamInvolvedInTrade ->
                        buildNotInvolvedTrade(pendingTrade.offered_by, pendingTrade.offered_to, context, fantasyTeam)
                    pendingTrade.offered_by?.team?.id == fantasyTeam?.team_id ->
                        buildOfferedToPartners(pendingTrade.offered_to, context, fantasyTeam)
                    else -> buildOfferedByPartner(pendingTrade.offered_by, context, fantasyTeam)
                }
            // A max_objections_allowed of 3 gives 4, and a missing value gives 1. This value is
            // passed as voteMaxObjections below.
            val approvalsRequired: Int = (pendingTrade.max_objections_allowed?.toInt() ?: 0) + 1
            // These are the teams outside a two-party trade, so a 12-team league gives 10. This
            // value is passed as voteMaxApprovals.
            val maxTeamsVoting: Int = teamSize - 2
            // This is a var because only the three known states overwrite it, and the else branch
            // keeps UNKNOWN.
            var finalTradeType = PendingReviewTradeType.UNKNOWN
            // These are declared without a value, and the compiler requires every when branch to
            // assign all three before they are read.
            val statusLabel: String
            val voteViewData: VoteViewData?
            val buttonState: ButtonState?
            when (pendingTrade.state) {
                OFFER -> {
                    // MY_OFFER only when the viewing team made the offer, otherwise THEIR_OFFER.
                    // The same test sets isMyOffer on the button.
                    finalTradeType = if (pendingTrade.offered_by?.team?.id == fantasyTeam?.team_id) PendingReviewTradeType.MY_OFFER else PendingReviewTradeType.THEIR_OFFER
                    statusLabel = context.getString(R.string.status_tradetracker_pending).uppercase(Locale.ROOT)
                    voteViewData = null
                    buttonState = ButtonState(
                        showButton = true,
                        isMyOffer = pendingTrade.offered_by?.team?.id == fantasyTeam?.team_id,
                        buttonText = "Review Trade"
                    )
                }
                VOTE -> {
                    finalTradeType = PendingReviewTradeType.VOTE
                    statusLabel = context.getString(R.string.status_tradetracker_voting).uppercase(Locale.ROOT)
                    // This is null when the trade has no votes object. Approval or objection
                    // counts missing inside it read as 0.
                    voteViewData = pendingTrade.votes?.let {
                        // Teams in the trade always get true; other teams only once they have voted
                        val hasVotedOrInvolved = isPerspectiveTeamInvolvedInTrade || pendingTrade.voted?.parseBoolean() == true
                        VoteViewData(
                            hasVotedOrInvolved,
                            allowableObjections = pendingTrade.max_objections_allowed?.toInt() ?: 0,
                            voteMaxApprovals = maxTeamsVoting,
                            voteMaxObjections = approvalsRequired,
                            approveVotes = it.approvals?.toInt() ?: 0,
                            objectVotes = it.objections?.toInt() ?: 0
                        )
                    }
                    // The button shows only for a team outside the trade whose voted flag parses
                    // to false. A null voted makes the comparison false, so the button stays
                    // hidden.
                    buttonState = ButtonState(
                        showButton = !isPerspectiveTeamInvolvedInTrade && pendingTrade.voted?.parseBoolean() == false,
                        buttonText = "Review & Vote"
                    )
                }
                APPROVE -> {
                    finalTradeType = PendingReviewTradeType.COMMISSIONER_REVIEW
                    statusLabel = context.getString(R.string.status_tradetracker_approve).uppercase(Locale.ROOT)
                    voteViewData = pendingTrade.votes?.let {
                        // The commissioner card always reports showVotes as true, whatever this team
                        // has done.
                        VoteViewData(
                            showVotes = true,
                            allowableObjections = pendingTrade.max_objections_allowed?.toInt() ?: 0,
                            voteMaxApprovals = maxTeamsVoting,
                            voteMaxObjections = approvalsRequired,
                            approveVotes = it.approvals?.toInt() ?: 0,
                            objectVotes = it.objections?.toInt() ?: 0
                        )
                    }
                    // Every viewer sees this state, but only the commissioner gets the button.
                    buttonState = ButtonState(
                        showButton = fantasyTeam?.isCommissioner == true,
                        buttonText = "Review Trade"
                    )
                }
                else -> {
                    // An unrecognised state gives an empty label, no vote data and no button.
                    statusLabel = ""
                    voteViewData = null
                    buttonState = null
                }
            }
            // isCommish follows only the state, not whether the viewing team is commissioner. A
            // missing timestamp is formatted as epoch 0. vote_deadline is read as yyyyMMdd and
            // split into an uppercased month abbreviation and a day number.
            return TradeCardViewData(
                transactionId = pendingTrade.id ?: "",
                timestamp = FantasyDataUtils.formatEpochTime(pendingTrade.timestamp?.toLong() ?: 0L, "EEE, MMM d, h:mm a", null) ?: "",
                statusLabel = statusLabel,
                isCommish = pendingTrade.state == APPROVE,
                voteDeadlineMonth = FantasyDataUtils.rearrangeDateStringRepresentation(pendingTrade.vote_deadline, "yyyyMMdd", "MMM")?.uppercase(Locale.ROOT),
                voteDeadlineDay = FantasyDataUtils.rearrangeDateStringRepresentation(pendingTrade.vote_deadline, "yyyyMMdd", "d"),
                tradeCardPartners = tradeCardPartners,
                buttonState = buttonState,
                voteViewData = voteViewData,
                tradeType = finalTradeType
            )
        }

        /**
         * This is the offerer's view. Each receiving team's trading_away is listed as coming IN
         * and its trading_for as going OUT. A null list gives no partners.
         */
        private fun buildOfferedToPartners(
            offeredTo: List<Offer>?,
            context: Context,
            fantasyTeam: FantasyTeam?
        ): List<TradeCardPartner> {
            return offeredTo?.map {
                TradeCardPartner(
                    offerDirection = context.getString(R.string.tradetracker_offered_to),
                    teamId = it.team?.id ?: "",
                    teamName = it.team?.name ?: "",
                    teamLogo = it.team?.logo ?: "",
                    tradingFor = buildTradeItems(it.trading_away, TradeCardItemType.IN, context, fantasyTeam?.sport),
                    tradingAway = buildTradeItems(it.trading_for, TradeCardItemType.OUT, context, fantasyTeam?.sport)
                )
            } ?: emptyList()
        }

        /**
         * This is a receiving team's view, and it always yields exactly one partner. If offeredBy
         * is null, that partner has empty strings and no items. The offerer's trading_away comes
         * IN and its trading_for goes OUT.
         */
        private fun buildOfferedByPartner(
            offeredBy: Offer?,
            context: Context,
            fantasyTeam: FantasyTeam?
        ): List<TradeCardPartner> {
            return listOf(
                TradeCardPartner(
                    offerDirection = context.getString(R.string.tradetracker_offered_by),
                    teamId = offeredBy?.team?.id ?: "",
                    teamName = offeredBy?.team?.name ?: "",
                    teamLogo = offeredBy?.team?.logo ?: "",
                    tradingFor = buildTradeItems(offeredBy?.trading_away, TradeCardItemType.IN, context, fantasyTeam?.sport),
                    tradingAway = buildTradeItems(offeredBy?.trading_for, TradeCardItemType.OUT, context, fantasyTeam?.sport)
                )
            )
        }

        /**
         * This is the neutral view. The offerer comes first if present, then each receiving team
         * in order. Each lists only what it gives away, as TRADE items, and tradingFor stays
         * empty.
         */
        private fun buildNotInvolvedTrade(
            offeredBy: Offer?,
            offeredTo: List<Offer>?,
            context: Context,
            fantasyTeam: FantasyTeam?
        ): List<TradeCardPartner> {
            val items = ArrayList<TradeCardPartner>()
            offeredBy?.let {
                items.add(
                    TradeCardPartner(
                        offerDirection = context.getString(R.string.tradetracker_offered_by),
                        teamId = offeredBy.team?.id ?: "",
                        teamName = offeredBy.team?.name ?: "",
                        teamLogo = offeredBy.team?.logo ?: "",
                        tradingFor = emptyList(),
                        tradingAway = buildTradeItems(offeredBy.trading_away, TradeCardItemType.TRADE, context, fantasyTeam?.sport)
                    )
                )
            }
            items.addAll(offeredTo?.map {
                TradeCardPartner(
                    offerDirection = context.getString(R.string.tradetracker_offered_to),
                    teamId = it.team?.id ?: "",
                    teamName = it.team?.name ?: "",
                    teamLogo = it.team?.logo ?: "",
                    tradingFor = emptyList(),
                    tradingAway = buildTradeItems(it.trading_away, TradeCardItemType.TRADE, context, fantasyTeam?.sport)
                )
            } ?: emptyList())
            return items
        }

        /**
         * A null trade, or a null players or draft_picks list, adds nothing for that part.
         */
        private fun buildTradeItems(
            trade: Trade?,
            type: TradeCardItemType,
            context: Context,
            sport: String?
        ): List<TradeCardItem> {
            // The player subtitle is position, bullet, pro team. The logo URL is looked up from
            // the pro team and the viewing team's sport.
            val playerItems = trade?.players?.map {
                TradeCardItem(
                    type = type,
                    proTeamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(context, sport, it.proTeam),
                    title = it.fullname ?: "",
                    subTitle = "${it.position} ${context.resources.getString(R.string.unicode_bullet)} ${it.proTeam}",
                    rosterStatus = getRosterStatus(it)
                )
            } ?: emptyList()
            // Draft picks get an empty logo URL and no roster status. Elvis binds tighter than >,
            // so a pick number is added only when (number ?: 0) is positive. Round 2 with number 5
            // gives the round text, a bullet, then the number text. A null or zero number gives
            // the round text alone.
            val draftPickItems = trade?.draft_picks?.map {
                TradeCardItem(
                    type = type,
                    proTeamLogoUrl = "",
                    title = context.resources.getString(R.string.draft_pick_title, it.year),
                    subTitle =
                    if (it.number?.toInt()
                        ?: 0 > 0
                    ) "${context.resources.getString(R.string.draft_pick_subtitle_abbr, it.round)} ${context.resources.getString(
                        R.string.unicode_bullet
                    )} ${context.resources.getString(R.string.draft_pick_subtitle_extra_abbr, it.number)}"
                    else context.resources.getString(R.string.draft_pick_subtitle_abbr, it.round),
                    rosterStatus = null,
                    isDraftPick = true
                )
            } ?: emptyList()
            // All players come before all draft picks in the returned list.
            return playerItems.plus(draftPickItems)
        }
    }
}
