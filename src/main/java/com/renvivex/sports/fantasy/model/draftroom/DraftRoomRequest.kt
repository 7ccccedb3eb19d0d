/*
 * Builds the JSON strings the client sends for draft-room actions: keep-alive pings, subscription,
 * queue edits, picks, draft control and lineup moves. Most builders create a new DraftRoomRequest,
 * fill the Payload fields that action needs, set the top-level type and subtype from the VALUE_
 * constants, and serialize the result with a Moshi adapter that uses Kotlin reflection. Fields
 * left null are left out of that output. The ping and the autopilot toggle skip Moshi and format
 * their JSON directly. Each builder is a standalone companion function that builds its own
 * objects, so calls share no state and may come in any order.
 */
package com.renvivex.sports.fantasy.model.draftroom

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale

/**
 * Mutable request envelope: type picks the action family, subtype the variant within it, and
 * payload carries the identifiers. Payload is created eagerly and is never null, so builders can
 * assign its fields directly.
 */
class DraftRoomRequest {

    var type: String? = null
    var subtype: String? = null
    var payload: Payload = Payload()

    companion object {

        const val KEY_TYPE = "type"
        const val VALUE_ALIVE_PING = "alive-ping"

        const val VALUE_QUEUE = "queue"

        const val VALUE_ADD = "add"

        const val VALUE_REMOVE = "remove"

        const val VALUE_REORDER = "reorder"

        const val VALUE_LIST = "list"

        const val VALUE_DRAFT = "draft"

        const val VALUE_SUBSCRIBE = "subscribe"

        const val VALUE_REQUEST = "request"

        const val VALUE_PICK = "pick"

        const val VALUE_START = "start"
        const val VALUE_SUSPEND = "suspend"
        const val VALUE_RESUME = "resume"
        const val VALUE_ROLLBACK = "rollback"
        const val VALUE_LINEUP = "lineup"


        const val VALUE_ANDROID = "android"

        const val VALUE_MODIFIED = "modified"

        // Returns the precomputed PING_JSON instead of serializing an object on each keep-alive.
        fun ping(): String {
            return PING_JSON
        }

        // Formatted once when the companion object is initialized, giving { "type" : "alive-ping"
        // } with the spacing shown. Locale.ENGLISH keeps the formatting independent of the
        // device's default locale.
        val PING_JSON: String = String.format(
                Locale.ENGLISH, "{ \"%s\" : \"%s\" }", KEY_TYPE, VALUE_ALIVE_PING
        )


        // For example, subscribe("o1", "l1", "t1") produces type "subscribe", subtype "request",
        // and a payload holding ownerid, leagueid and teamid with payload.type "draft". psource is
        // not set here, so it does not appear.
        fun subscribe(ownerId: String?, leagueId: String?, teamId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.ownerid = ownerId
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            // This is the only builder that sets payload.type, which is separate from the
            // top-level type.
            request.payload.type = VALUE_DRAFT
            request.subtype = VALUE_REQUEST
            request.type = VALUE_SUBSCRIBE
            // nullSafe lets the adapter accept a null value, although the request here is never
            // null. Null string fields are omitted from the JSON because the builder does not
            // enable serializeNulls.
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
           return jsonAdapter.toJson(request);
        }

        // Requests the current queue listing. Unlike the add, remove and reorder builders, it
        // sends no psource.
        fun queueGet(ownerId: String?, leagueId: String?, teamId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.ownerid = ownerId
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.subtype = VALUE_LIST
            request.type = VALUE_QUEUE
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request);
        }

        // Adds a player to the queue. It differs from dequeuePlayer only in subtype, "add" versus
        // "remove". Both stamp psource with "android".
        fun enqueuePlayer(playerId: String?, leagueId: String?, teamId: String?, ownerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.playerid = playerId
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.subtype = VALUE_ADD
            request.type = VALUE_QUEUE
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request);
        }

        fun dequeuePlayer(playerId: String?, leagueId: String?, teamId: String?, ownerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.playerid = playerId
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.subtype = VALUE_REMOVE
            request.type = VALUE_QUEUE
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request);
        }

        // playerIdsCsv is copied unchanged into payload.neworder. This builder does not split,
        // trim or check it, so the caller must supply the full order in the form the server
        // expects.
        fun reorderQueue(playerIdsCsv: String?, leagueId: String?, teamId: String?, ownerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.neworder = playerIdsCsv
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.subtype = VALUE_REORDER
            request.type = VALUE_QUEUE
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request);
        }

        // Sends type "pick" with subtype "request". skipPick reuses these same two values.
        fun pickPlayer(playerId: String?, leagueId: String?, teamId: String?, ownerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.playerid = playerId
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.subtype = VALUE_REQUEST
            request.type = VALUE_PICK
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request)
        }

        // Formats the JSON by hand rather than through Moshi. enable=true gives
        // {"subtype":"on","type":"autopilot","payload":{"teamid":"<teamId>"}}, and false gives
        // subtype "off". teamId is placed between the quotes exactly as passed.
        fun toggleAutopilot(teamId: String?, enable: Boolean): String {
            var subtype: String
            subtype = if (enable) "on" else "off"
            var request: String
            request = String.format(
                "{\"subtype\":\"%s\",\"type\":\"%s\",\"payload\":{\"teamid\":\"%s\"}}"
                    ,subtype
                    , "autopilot"
                    , teamId
            )
            return request
        }
        // startDraft, suspendDraft and resumeDraft send the same payload shape and differ only in
        // type. subtype is set to an empty string rather than left null, so the "subtype" key
        // still appears in the JSON.
        fun startDraft(leagueId: String?, teamId: String?, ownerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.subtype = ""
            request.type = VALUE_START
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request)
        }

        fun suspendDraft(leagueId: String?, teamId: String?, ownerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.subtype = ""
            request.type = VALUE_SUSPEND
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request)
        }

        fun resumeDraft(leagueId: String?, teamId: String?, ownerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.subtype = ""
            request.type = VALUE_RESUME
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request)
        }

        // Uses the same shape as the start, suspend and resume builders, with playerid added to
        // the payload.
        fun rollbackPick(leagueId: String?, teamId: String?, ownerId: String?, playerId: String?): String {
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.ownerid = ownerId
            request.payload.psource = VALUE_ANDROID
            request.payload.playerid = playerId
            request.subtype = ""
            request.type = VALUE_ROLLBACK
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request)
        }

        // Uses the same type and subtype as pickPlayer, but playerid is fixed to "0" and ownerid
        // is never set, so ownerid is left out of the JSON.
        fun skipPick(leagueId: String?, teamId: String?): String {
            val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request: DraftRoomRequest = DraftRoomRequest()
            request.payload.leagueid = leagueId
            request.payload.teamid = teamId
            request.payload.psource = VALUE_ANDROID
            request.payload.playerid = "0"
            request.subtype = VALUE_REQUEST
            request.type = VALUE_PICK
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request)
        }

        // The only builder that sends no leagueid, ownerid or psource. newStatus and newPos pass
        // through as given. Its subtype "modified" is the value that
        // DraftRoomServerMessage.isSubtypeModified tests for.
        fun movePlayerTo(teamId: String?, playerId: String?, newStatus: String?, newPos: String?) : String{
            val moshi : Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            var request:DraftRoomRequest = DraftRoomRequest()

            request.payload.teamid = teamId
            request.payload.playerid = playerId
            request.payload.newstatus = newStatus
            request.payload.newpos = newPos
            request.subtype = VALUE_MODIFIED
            request.type = VALUE_LINEUP
            val jsonAdapter = moshi.adapter(DraftRoomRequest::class.java).nullSafe()
            return jsonAdapter.toJson(request)
        }

    }

    /**
     * One flat field set serves every action. Each builder fills only the fields its action uses,
     * and the rest stay null and are dropped during serialization.
     */
    class Payload {
        var ownerid: String? = null
        var leagueid: String? = null
        var teamid: String? = null
        var type: String? = null
        var playerid: String? = null
        var psource: String? = null
        var neworder: String? = null
        var success: String? = null
        var newstatus: String? = null
        var newpos: String? = null
    }

}
