/*
 * Builds the JSON body for submitting a trade from a TradeLedger. fromLedger sets the comment and
 * both team ids on a fresh instance, then adds one entry per player and draft pick, tagged with
 * the team it leaves and the team it joins. toJson serializes the result with Moshi and returns an
 * empty string when that throws.
 */
package com.renvivex.sports.fantasy.ui.trade.payload

import com.renvivex.sports.fantasy.model.trade.TradeLedger
import com.renvivex.sports.fantasy.model.trade.asset.DraftPickAsset
import com.renvivex.sports.fantasy.model.trade.asset.PlayerAsset
import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Locale

/**
 * Payload to submit a trade. Player and draft pick entries are serialized as "assetId:fromTeamId:toTeamId".
 */
class SubmitTradePayload {

    private val players: MutableList<String> = mutableListOf()
    /**
     * Property names, underscores included, become the JSON keys as written, since toJson
     * serializes these fields by reflection.
     */
    private val draft_picks: MutableList<String> = mutableListOf()
    private var comment: String? = null
    private var team_from: String? = null
    private var team_to: String? = null

    fun toJson(): String {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            moshi.adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            ""
        }
    }

    private fun playerPayloadEntry(asset: PlayerAsset, fromID: String, toID: String): String {
        // Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, "%s:%s:%s", asset.id, fromID, toID)
    }

    private fun draftPickPayloadEntry(asset: DraftPickAsset, fromID: String, toID: String): String {
        return String.format(Locale.US, "%s:%s:%s", asset.pickId, fromID, toID)
    }

    companion object {
        fun fromLedger(ledger: TradeLedger, comment: String?): SubmitTradePayload {
            val payload = SubmitTradePayload()
            payload.comment = comment
            payload.team_from = ledger.offeringTeam?.id
            payload.team_to = ledger.acquiringFromTeam?.id
            // An acquired asset moves from the other team to the offering team: with offering team
            // A and other team B, player 12 becomes "12:B:A", and an offered one becomes "12:A:B".
            for (playerToAcquire in ledger.getPlayersToAcquire() ?: emptyList()) {
                // A missing team id leaves its segment empty, as in "12::A".
                payload.players.add(payload.playerPayloadEntry(playerToAcquire, ledger.acquiringFromTeam?.id ?: "",
                        ledger.offeringTeam?.id ?: ""))
            }
            for (playerToGive in ledger.getPlayersToOffer() ?: emptyList()) {
                payload.players.add(payload.playerPayloadEntry(playerToGive, ledger.offeringTeam?.id ?: "",
                        ledger.acquiringFromTeam?.id ?: ""))
            }
            for (draftPickAsset in ledger.getDraftPicksToAcquire() ?: emptyList()) {
                payload.draft_picks.add(payload.draftPickPayloadEntry(draftPickAsset, ledger.acquiringFromTeam?.id ?: "",
                        ledger.offeringTeam?.id ?: ""))
            }
            for (draftPickAsset in ledger.getDraftPicksToOffer() ?: emptyList()) {
                payload.draft_picks.add(payload.draftPickPayloadEntry(draftPickAsset, ledger.offeringTeam?.id ?: "",
                        ledger.acquiringFromTeam?.id ?: ""))
            }
            return payload
        }
    }
}
