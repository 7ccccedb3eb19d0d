/*
 * Turns platform player and draft pick records into ledger assets, and builds a counter-offer
 * TradeLedger from a pending Trade. The counter offer flips the roles of the original trade: the
 * team it was offered to becomes the offering team, and the team that made it becomes the one
 * assets are acquired from. Teams are resolved first, and then each traded player is sorted into
 * acquire or offer by its from and to team ids.
 */
package com.renvivex.sports.fantasy.model.trade

import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.team.assets.DraftPickInventory
import com.renvivex.sports.fantasy.data.transactions.pending.Trade
import com.renvivex.sports.fantasy.model.trade.asset.DraftPickAsset
import com.renvivex.sports.fantasy.model.trade.asset.PlayerAsset

object TradeLedgerUtils {
  fun convertToPlayerAsset(player: PlayerCommon?): PlayerAsset {
    // Only the id is carried over, and a null player throws here.
    return PlayerAsset(player!!.id)
  }

  fun convertToDraftPickAsset(draftPick: DraftPickInventory.DraftPick): DraftPickAsset {
    // Copies the pick's fields positionally into the DraftPickAsset constructor, so the argument
    // order must match that constructor.
    return DraftPickAsset(
        draftPick.year, draftPick.round, draftPick.round_pick,
        draftPick.pick, draftPick.pick_id,
        draftPick.orig_teamname)
  }

    fun createCounterOfferLedgerFrom(trade: Trade): TradeLedger {
        val offeredByTeamId = trade.offered_by_team_id ?: ""
        // Only the first team the trade was offered to is considered.
        val offeredToTeamId = trade.offered_to_teams.firstOrNull() ?: ""

        val tradeLedger = TradeLedger()
        tradeLedger.tradeId = trade.id
        tradeLedger.tradeTransactionType = TradeLedger.COUNTER_OFFER

        // Resolve both teams of the trade first
        trade.teams.forEach { team ->
            if (offeredToTeamId == team.id)
                tradeLedger.offeringTeam = TradeLedger.Team(team.id!!, team.name)
            if (offeredByTeamId == team.id)
                tradeLedger.acquiringFromTeam = TradeLedger.Team(team.id!!, team.name)
        }

        // This loop relies on the team loop above having set both teams. A player moving from the
        // original offerer to the original recipient is acquired, and one moving the other way is
        // offered. A player moving between any other pair of teams is added to neither list.
        trade.players.forEach { player ->
            // Deal with our incoming players (what we are acquiring)
            if (tradeLedger.acquiringFromTeam?.id == player.fromTeamId &&
                    tradeLedger.offeringTeam?.id == player.toTeamId) {
                tradeLedger.acquirePlayer((convertToPlayerAsset(player)))
            }

            // Deal with our outgoing players (what we are trading out)
            if (tradeLedger.offeringTeam?.id == player.fromTeamId &&
                    tradeLedger.acquiringFromTeam?.id == player.toTeamId) {
                tradeLedger.offerPlayer((convertToPlayerAsset(player)))
            }
        }

        return tradeLedger
    }
}
