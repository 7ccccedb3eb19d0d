/*
 * Keeps a live fantasy draft room in sync between the server and local content-provider tables,
 * and carries the user's draft commands to the server. Commands arrive as EventBus events and
 * become Messages on a dedicated HandlerThread, which sends them as JSON over the current OkHttp
 * websocket. Server messages come back through mWebSocketListener, are parsed with Moshi and
 * written into the draft tables; observers are then notified and EventBus events are posted for
 * the UI. connect and reConnect reset shared state and post the bootstrap runnable to the handler
 * thread, which loads league rules, teams, roster vacancies and the player pool over REST.
 * mCurState tracks the connection across threads, and draftRoom holds the in-memory draft state
 * and roster maxima that both the bootstrap and the socket handlers read and update.
 */
package com.renvivex.sports.fantasy.services.draftroom

import android.app.Service
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.text.TextUtils
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.DraftRoomPlayerParser
import com.renvivex.sports.fantasy.data.adapters.BooleanJsonAdapter
import com.renvivex.sports.fantasy.data.adapters.DraftStillFitAdapter
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.rules.Position
import com.renvivex.sports.fantasy.data.league.rules.Status
import com.renvivex.sports.fantasy.model.draftroom.DraftRoom
import com.renvivex.sports.fantasy.model.draftroom.DraftRoomRequest
import com.renvivex.sports.fantasy.model.draftroom.DraftRoomServerMessage
import com.renvivex.sports.fantasy.model.draftroom.FullState
import com.renvivex.sports.fantasy.model.draftroom.NewState
import com.renvivex.sports.fantasy.model.draftroom.RankingSourceManifest
import com.renvivex.sports.fantasy.provider.DraftLeagueRulesContract
import com.renvivex.sports.fantasy.provider.DraftOrderContract
import com.renvivex.sports.fantasy.provider.DraftOverallRankingSourceContract
import com.renvivex.sports.fantasy.provider.DraftPickContract
import com.renvivex.sports.fantasy.provider.DraftPlayerPoolContract
import com.renvivex.sports.fantasy.provider.DraftPositionRankingSourceContract
import com.renvivex.sports.fantasy.provider.DraftQueueContract
import com.renvivex.sports.fantasy.provider.DraftRankingSourceContract
import com.renvivex.sports.fantasy.provider.DraftRoomContentProvider
import com.renvivex.sports.fantasy.provider.DraftRosterOrderingContract
import com.renvivex.sports.fantasy.provider.DraftTeamContract
import com.renvivex.sports.fantasy.repository.KtFantasyService
import com.renvivex.sports.fantasy.ui.draftroom.Events
import com.renvivex.sports.fantasy.util.AppConfig
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.Network
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.util.Properties
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(Service::class)
class DraftRoomService : Hilt_DraftRoomService() {

    /**
     * The same binder is returned from every onBind, so in-process clients cast it to LocalBinder
     * and call the service's public methods directly.
     */
    private val mBinder: IBinder = LocalBinder()
    private var mServiceHandler: ServiceHandler? = null
    /**
     * Message.what codes dispatched by ServiceHandler.handleMessage; onDestroy also removes
     * pending WHAT_PING messages by this code.
     */
    private var WHAT_PING = 0
    private val WHAT_MESSAGE = 1

    private val WHAT_CLEAR_CONTENT_PROVIDER = 10

    /**
     * Player and queue commands; each carries its arguments in the message Bundle under the
     * BUNDLE_EXTRA_* keys.
     */
    private val WHAT_PICK_PLAYER = 20
    private val WHAT_ENQUEUE_PLAYER = 21
    private val WHAT_DEQUEUE_PLAYER = 22
    private val WHAT_REORDER_QUEUE = 23
    private val WHAT_TOGGLE_AUTOPILOT = 24
    private val WHAT_MOVE_TO = 25

    /**
     * Draft control commands; these are sent as empty messages and need only the stored league,
     * team and owner ids.
     */
    private val WHAT_START_DRAFT = 33
    private val WHAT_SUSPEND_DRAFT = 34
    private val WHAT_RESUME_DRAFT = 35
    private val WHAT_ROLL_BACK_LAST_PICK = 36
    private val WHAT_SKIP_PICK = 37

    @Inject
    @Named("kt_https_fantasy_service")
    lateinit var ktFantasyService: KtFantasyService

    /**
     * Supplies the fantasy API host that getRanklistURL puts in front of the ranklist path.
     */
    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    /**
     * Built in onCreate and dereferenced with !! in onMessage, so a message that arrives before
     * onCreate would fail.
     */
    private var moshi: Moshi? = null
    /**
     * Kept so onDestroy can quit the DraftRoom HandlerThread's looper.
     */
    private var mServiceLooper: Looper? = null
    /**
     * Both retry counters are set back to zero by resetData on every reConnect.
     */
    private var mNumPreConnectRetries = 0
    private var mNumWebsocketRetries = 0
    /**
     * Maps a server error id to display text; loaded from the draftroom_error_codes raw resource
     * in onCreate and read by handleDraftRoomServerErrorMessage.
     */
    private var mProperties: Properties? = null

    /**
     * One client for the service with a 60 second connect timeout; other timeouts keep OkHttp's
     * defaults.
     */
    internal val okhttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).build()

    /**
     * Holds one of the STATE_* constants. It is atomic because the handler thread, OkHttp's
     * websocket thread and bound callers all read or set it.
     */
    internal var mCurState: AtomicInteger? = null

    /**
     * The owner, league, sport, team and token below are set together by connect and go into every
     * request and every provider selection, so they must not change while a bootstrap is running.
     */
    private var mOwnerId: String? = null
    internal var mLeagueId: String? = null
    internal var mSport: String? = null
    private var mTeamId: String? = null
    private var mAccessToken: String? = null
    private var mCurNewState: NewState? = null
    private var mPrevNewState: NewState? = null
    /**
     * Set from the league rules' scoring system during the bootstrap and cleared by connect; read
     * through the synchronized getter.
     */
    private var winningDetermination: String? = null
    /**
     * Created once in onCreate and reset, not replaced, on each reConnect, so references handed
     * out by getDraftRoom stay valid across reconnects.
     */
    internal var draftRoom: DraftRoom? = null
    /**
     * Filled only after a bootstrap that completes, because the manifest is read from the ranking
     * tables the bootstrap populates.
     */
    internal var rankingSourceManifest: RankingSourceManifest? = null
    /**
     * The socket currently in use; onClosed compares against it by identity, and reConnect closes
     * and nulls it before a new one replaces it.
     */
    internal var webSocket: WebSocket? = null
    /**
     * Replaced by the player-pool populator's callback during the bootstrap; until then it is
     * empty, so getPositionLabel returns the position it was given.
     */
    private var positionLabelMappings = emptyMap<String, String>()

    /**
     * Returned by onBind so in-process clients can reach the service instance.
     */
    inner class LocalBinder : Binder() {
        val service: DraftRoomService
            get() = this@DraftRoomService
    }

    /**
     * Runs on the DraftRoom HandlerThread, so commands are handled one at a time in the order they
     * were posted, and their network sends and provider writes stay off the main thread.
     */
    private inner class ServiceHandler : Handler {
        constructor(looper: Looper) : super(looper)

        override fun handleMessage(msg: Message) {
            val msgType = msg.what
            // Only the what codes listed here are dispatched; any other code reaches only
            // super.handleMessage.
            if (msgType == WHAT_PING) {
                ping()
            } else if (msgType == WHAT_PICK_PLAYER) {
                pickPlayer(msg)
            } else if (msgType == WHAT_ENQUEUE_PLAYER) {
                enqueuePlayer(msg)
            } else if (msgType == WHAT_DEQUEUE_PLAYER) {
                dequeuePlayer(msg)
            } else if (msgType == WHAT_REORDER_QUEUE) {
                reorderQueue(msg)
            } else if (msgType == WHAT_TOGGLE_AUTOPILOT) {
                toggleAutopilot(msg)
            } else if (msgType == WHAT_MOVE_TO) {
                movePlayerTo(msg)
            } else if (msgType == WHAT_START_DRAFT) {
                startDraft(msg)
            } else if (msgType == WHAT_SUSPEND_DRAFT) {
                suspendDraft(msg)
            } else if (msgType == WHAT_RESUME_DRAFT) {
                resumeDraft(msg)
            } else if (msgType == WHAT_ROLL_BACK_LAST_PICK) {
                rollBackLastPick(msg)
            } else if (msgType == WHAT_SKIP_PICK) {
                skipPick(msg)
            }
            // The base Handler.handleMessage does nothing, so this call does not change the
            // dispatch above.
            super.handleMessage(msg)
        }

    }

    /**
     * OkHttp calls this listener on its own websocket thread rather than the handler thread. The
     * three lists are reused between messages, so each handler that uses them must clear them
     * first, as handlePicks does.
     */
    var mWebSocketListener: WebSocketListener = object : WebSocketListener() {
        private val pickedPlayerIds = ArrayList<String>()
        private val contentValues = ArrayList<ContentValues>()
        private val keeperPlayerIds = ArrayList<String>()

        // The server answers the subscribe request with a subscribe message, which handleSubscribe
        // turns into the initial order, picks, vacancies and presence.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(DraftRoomRequest.subscribe(mOwnerId, mLeagueId, mTeamId))
        }

        // Parses one server frame, dispatches it to a single handler, and then may update
        // draftRoom from the frame's new state.
        override fun onMessage(webSocket: WebSocket, text: String) {
            Logger.d("websocket.onMessage -> $text")
            // The empty check also protects the last-character test below from indexing into an
            // empty string.
            if (TextUtils.isEmpty(text)) {
                Logger.d("websocket.onMessage -> *** EMPTY ***")
                return
            }
            Logger.d(text)
            var messageText = text
            try {
                // drop a trailing NUL terminator sent by the server
                if (messageText[messageText.length - 1] == '\u0000') {
                    messageText = messageText.substring(0, messageText.length - 1)
                }
                // Malformed JSON surfaces from Moshi as an IOException and lands in the catch at
                // the end of this method.
                val message = moshi!!.adapter(DraftRoomServerMessage::class.java)
                    .nullSafe().fromJson(messageText)!!
                // The error check comes first, so a message that carries an error is never handled
                // as its own type. After that only the first matching type runs.
                if (message.hasError()) {
                    handleDraftRoomServerErrorMessage(message)
                } else if (message.isAlivePing) {
                    handlePing(message)
                } else if (message.isSubscribe) {
                    handleSubscribe(message)
                } else if (message.isQueue) {
                    handleQueue(message)
                } else if (message.isStart) {
                    handleStart(message)
                } else if (message.isPicks) {
                    handlePicks(message)
                } else if (message.isLineup) {
                    handleLineupChanges(message)
                } else if (message.isAutoPilot) {
                    handleAutopilot(message)
                } else if (message.isAttendance) {
                    handleAttendance(message)
                } else if (message.isRollback) {
                    handleRollbackPick(message)
                } else if (message.isResume) {
                    handleResume(message)
                } else {
                    // Unrecognised types return here, before the new-state update below.
                    if (!message.isSuspend) {
                        Logger.d("*** DRAFT ROOM UNHANDLED MESSAGE type: %s", message.type)
                        return
                    }
                    handleSuspend(message)
                }
                // The six types listed here update draftRoom from their new state. Queue, lineup,
                // autopilot, attendance and ping messages never do, even when they carry one.
                if (message.getNewState() != null && (message.isSubscribe || message.isStart
                            || message.isPicks || message.isSuspend || message.isResume || message.isRollback)
                ) {
                    Logger.d(message.getNewState().toString())
                    // The Boolean result decides whether the UI hears about the change, so an
                    // unchanged state posts no DraftRoomNewStateEvent.
                    val onNewStateUpdate = getDraftRoom()!!.onNewStateUpdate(mTeamId!!, message.getNewState()!!)
                    Logger.d("UPDATE DRAFT ROOM STATE: %s", onNewStateUpdate)
                    if (onNewStateUpdate) {
                        EventBus.getDefault().post(Events.DraftRoomNewStateEvent(getDraftRoom()!!))
                    }
                }
            } catch (e: IOException) {
                Logger.d(
                    "websock.onMessage - unable to convert message into DraftroomServerMessage -> %s",
                    messageText
                )
                Logger.d("trace:", e)
            }
        }

        // Turns a close of the current socket into a state change and one EventBus event.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.d("websocket.onDisconnect - code: %s reason -> %s", code, reason)
            // A close from a socket that has since been replaced does not touch the state.
            if (webSocket !== this@DraftRoomService.webSocket) {
                return
            }
            // A close while still connecting means the room never came up, so the UI gets a
            // bootstrap error instead of a plain disconnect.
            val event: Any = if (getMCurState()!!.get() == STATE_CONNECTING) {
                Events.BootstrapErrorEvent(getString(R.string.error_msg_server_connection_lost))
            } else {
                Events.WebsocketDisconnectedEvent()
            }
            getMCurState()!!.set(STATE_DISCONNECTED)
            EventBus.getDefault().post(event)
        }

        // Returns early when the state is already DISCONNECTED, for example after onClosed or
        // sendDraftRoomCommand have set it, so one loss of connection raises one event.
        override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
            if (isDisconnected()) {
                return
            }
            Logger.d("websocket.onError -> %s", throwable.toString())
            Logger.d("trace: ", throwable)
            // UnknownHostException is itself an IOException, so the message depends on the
            // IOException test alone. For example, a SocketTimeoutException while connecting gives
            // the network message, and an IllegalStateException gives the unknown-error message.
            val event: Any? = if (getMCurState()!!.get() == STATE_CONNECTING) {
                val errorRes =
                    if (throwable !is UnknownHostException && throwable !is IOException)
                        R.string.error_msg_unknown_error
                    else
                        R.string.error_msg_network_ioexception
                Events.BootstrapErrorEvent(getString(errorRes))
            } else if (throwable is IOException) {
                Events.WebsocketDisconnectedEvent()
            } else {
                null
            }
            if (event != null) {
                getMCurState()!!.set(STATE_DISCONNECTED)
                EventBus.getDefault().post(event)
            }
        }

        // Looks up the message's error id in the loaded error codes. Ids that are not listed fall
        // back to the unknown_server_error text before the text is posted to the UI.
        private fun handleDraftRoomServerErrorMessage(message: DraftRoomServerMessage?) {
            Logger.d("handleDraftRoomServerErrorMessage...")
            val errorText = mProperties!!.getProperty(
                message!!.getErrorId(),
                getString(R.string.unknown_server_error)
            )
            EventBus.getDefault().post(Events.DraftRoomServerMessageEvent(errorText ?: ""))
        }

        // Ping replies are only logged; they do not change mCurState or any table.
        private fun handlePing(message: DraftRoomServerMessage?) {
            if (message!!.isSuccess) {
                Logger.d("[*** PONG ***]")
            } else {
                Logger.d("[*** PING FAILED ***]")
            }
        }

        // Handles the first full snapshot after subscribing. The steps run in order: upcoming
        // order, picks, vacancies, attendance and autopilot, and then a queue request. The queue
        // reply is what moves mCurState to CONNECTED in handleQueue.
        private fun handleSubscribe(message: DraftRoomServerMessage?) {
            Logger.d("handleSubscribe...")
            Logger.d("num teams: %s", message!!.getFullState()?.teams?.size)
            updateUpComingOrder(message.getFullState())
            updatePicksOnSubscribe(message.getFullState())
            // This step needs the snapshot's full state; the !! throws if the subscribe message
            // has none.
            updateDraftVacancies(message.getFullState()!!.teams)
            handleAttendance(message)
            handleAutopilot(message)
            val queueRequest = DraftRoomRequest.queueGet(mOwnerId, mLeagueId, mTeamId)
            this@DraftRoomService.webSocket?.send(queueRequest)
            // Posted sticky so a screen that subscribes to EventBus after this point still
            // receives the hide-loading event.
            EventBus.getDefault().postSticky(Events.HideLoadingViewEvent(mSport!!, mLeagueId!!))
        }

        // For each team, the still-fit roster positions are written as a quoted, comma-joined
        // list. For example, keys C and 1B become 'C','1B' in content_key_0, and the provider's
        // vacancies update receives sport, league and team id as selection args.
        private fun updateDraftVacancies(teams: Map<String, FullState.Team>) {
            if (teams.isEmpty()) {
                return
            }
            val builder = StringBuilder()
            val values = ContentValues()
            for ((key, value) in teams) {
                // The one ContentValues is reused for every team. Clearing it means a team without
                // still-fit positions is updated with empty values rather than the previous team's
                // list.
                values.clear()
                val stillfit = value.roster?.stillfit
                if (stillfit != null && stillfit.rosterPos.isNotEmpty()) {
                    builder.setLength(0)
                    for (rosterPos in stillfit.rosterPos.keys) {
                        builder.append("'").append(rosterPos).append("',")
                    }
                    // Drops the trailing comma; the builder cannot be empty here because rosterPos
                    // was checked as non-empty.
                    builder.deleteCharAt(builder.length - 1)
                    values.put("content_key_0", builder.toString())
                } else {
                    Logger.d("*** NO DRAFT VACANCIES FOR teamid: %s", key)
                }
                contentResolver.update(
                    DraftPickContract.CONTENT_URI_UPDATE_DRAFT_VACANCIES_PICKS,
                    values,
                    null,
                    arrayOf(mSport, mLeagueId, key)
                )
            }
            // One notify after all teams, so pick observers requery once rather than once per
            // team.
            contentResolver.notifyChange(DraftPickContract.CONTENT_URI, null)
        }

        // Replaces the whole local queue with the server's list. A queue message with a payload is
        // also what completes a connection, moving CONNECTING to CONNECTED.
        private fun handleQueue(message: DraftRoomServerMessage?) {
            Logger.d("handleQueue...")
            if (!message!!.hasPayload()) {
                return
            }
            if (getMCurState()!!.get() == STATE_CONNECTING) {
                getMCurState()!!.set(STATE_CONNECTED)
            }
            // A response with a list and an updated message each provide ids in queue order; any
            // other subtype returns here and leaves the table untouched.
            val playerIds = if (message.isSubtypeResponse && message.payload!!.hasList()) {
                message.payload!!.getPlayerIdsFromList()
            } else if (message.isSubtypeUpdated) {
                message.payload!!.getPlayerIdsFromNewList()
            } else {
                return
            }
            // The queue is cleared before the insert, so a null list leaves it empty, and
            // observers are still notified of that.
            clearPlayerQueue(contentResolver)
            if (playerIds == null) {
                contentResolver.notifyChange(DraftQueueContract.CONTENT_URI, null)
                return
            }
            val list = ArrayList<ContentValues>()
            // The list index becomes queue_pos; for example, ids p7 and p3 become p7 at position 0
            // and p3 at position 1.
            for (i in playerIds.indices) {
                val values = ContentValues()
                values.put("sport", mSport)
                values.put("league_id", mLeagueId)
                values.put("player_id", playerIds[i])
                values.put("queue_pos", i)
                list.add(values)
            }
            contentResolver.bulkInsert(DraftQueueContract.CONTENT_URI, list.toTypedArray())
            contentResolver.notifyChange(DraftQueueContract.CONTENT_URI, null)
            // The player pool is notified too, so pool rows that depend on queue membership
            // refresh along with the queue.
            contentResolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)
        }

        // Only logs; the start's new state reaches draftRoom in the update at the end of
        // onMessage.
        private fun handleStart(message: DraftRoomServerMessage?) {
            Logger.d("handleStart...")
        }

        // Applies new picks from the state delta. The upcoming order is refreshed first. Keeper
        // placeholders for the same players are removed, and picked players leave the queue. The
        // picks are then inserted and vacancies recomputed, and finally a last-pick banner is
        // built from the most recent pick.
        private fun handlePicks(message: DraftRoomServerMessage?) {
            Logger.d("handlePicks...")
            val fullStateDelta = message!!.getFullStateDelta()
            updateUpComingOrder(message.getFullStateDelta())
            val results = fullStateDelta?.results
            if (results != null && results.isNotEmpty()) {
                pickedPlayerIds.clear()
                contentValues.clear()
                keeperPlayerIds.clear()
                for (entry in results.entries) {
                    val value = entry.value
                    Logger.d(value.toString())
                    contentValues.add(value.toContentValues(mSport, mLeagueId))
                    // Each result must carry an id; the !! throws otherwise.
                    pickedPlayerIds.add(value.id!!)
                    if (value.isKeeper) {
                        keeperPlayerIds.add(value.id!!)
                    }
                }
                if (contentValues.isEmpty()) {
                    updateDraftVacancies(message.getFullStateDelta()!!.teams)
                    return
                }
                // Ids are joined with commas, for example k1 and k2 become k1,k2, and passed as
                // the first selection arg. The keeper delete and the dequeue below both receive
                // sport and league after it.
                val builder = StringBuilder()
                if (keeperPlayerIds.isNotEmpty()) {
                    for (keeperId in keeperPlayerIds) {
                        builder.append(keeperId).append(",")
                    }
                    builder.deleteCharAt(builder.length - 1)
                    contentResolver.delete(
                        DraftPickContract.CONTENT_URI_DELETE_KEEPER_PICKS,
                        null,
                        arrayOf(builder.toString(), mSport, mLeagueId)
                    )
                }
                // The same builder is reused for the picked ids, so it is reset after the keeper
                // list.
                builder.setLength(0)
                for (pickedId in pickedPlayerIds) {
                    builder.append(pickedId).append(",")
                }
                builder.deleteCharAt(builder.length - 1)
                contentResolver.delete(
                    DraftQueueContract.CONTENT_DEQUEUE_PLAYERS_URI,
                    null,
                    arrayOf(builder.toString(), mSport, mLeagueId)
                )
                contentResolver.notifyChange(DraftQueueContract.CONTENT_URI, null)
                // Picks are inserted after the keeper rows are deleted, so a keeper that is picked
                // again is not left twice in the picks table.
                contentResolver.bulkInsert(DraftPickContract.CONTENT_URI, contentValues.toTypedArray())
                updateDraftVacancies(message.getFullStateDelta()!!.teams)
                contentResolver.notifyChange(DraftPickContract.CONTENT_URI, null)
                contentResolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)

                // The last element of the payload's picks is treated as the most recent pick for
                // the banner.
                val picks = message.payload?.picks
                if (!picks.isNullOrEmpty()) {
                    val pick = picks[picks.size - 1]
                    if (!TextUtils.isEmpty(pick.playerid) && !TextUtils.isEmpty(pick.teamid)) {
                        val playerCursor = contentResolver.query(
                            DraftPlayerPoolContract.CONTENT_URI,
                            null,
                            "player_id=? AND sport=? AND league_id=?",
                            arrayOf(pick.playerid, mSport, mLeagueId),
                            null
                        )!!
                        // If the picked player is not in the local pool, no banner is posted and
                        // the cursor is closed first.
                        if (!playerCursor.moveToFirst()) {
                            playerCursor.close()
                            return
                        }
                        val firstName = playerCursor.getString(playerCursor.getColumnIndex("first_name"))
                        val lastName = playerCursor.getString(playerCursor.getColumnIndex("last_name"))
                        var fullName = playerCursor.getString(playerCursor.getColumnIndex("full_name"))
                        val proPos = playerCursor.getString(playerCursor.getColumnIndex("pro_pos"))
                        val proTeam = playerCursor.getString(playerCursor.getColumnIndex("pro_team"))
                        playerCursor.close()
                        // With both names present the label is the first initial and last name,
                        // for example Mike and Trout give M. Trout. Otherwise full_name is used,
                        // or an empty string when that is missing too.
                        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                            fullName = "${firstName[0]}. $lastName"
                        } else if (TextUtils.isEmpty(fullName)) {
                            fullName = ""
                        }
                        val teamCursor = contentResolver.query(
                            DraftTeamContract.CONTENT_URI,
                            null,
                            "team_id=? AND sport=? AND league_id=?",
                            arrayOf(pick.teamid, mSport, mLeagueId),
                            null
                        )!!
                        // A pick by a team missing from the local teams table also ends without a
                        // banner.
                        if (!teamCursor.moveToFirst()) {
                            teamCursor.close()
                            return
                        }
                        val teamName = teamCursor.getString(teamCursor.getColumnIndex("team_name"))
                        teamCursor.close()
                        // The banner is filled in the order team name, player label, pro position,
                        // pro team.
                        val lastPick = getString(
                            R.string.draft_room_last_pick,
                            teamName,
                            fullName,
                            proPos,
                            proTeam
                        )
                        EventBus.getDefault().post(Events.LastPickEvent(lastPick))
                    }
                }
            }
        }

        // A response reports only whether the user's move worked. A modified message carries the
        // new lineup for one or more teams, and any other subtype is logged and ignored.
        private fun handleLineupChanges(message: DraftRoomServerMessage?) {
            if (message!!.isSubtypeResponse) {
                if (message.isSuccess) {
                    EventBus.getDefault()
                        .post(Events.DraftRoomServerMessageEvent(getString(R.string.player_moved)))
                } else {
                    EventBus.getDefault()
                        .post(Events.DraftRoomServerMessageEvent(getString(R.string.unable_to_move_player)))
                }
                return
            }
            if (!message.isSubtypeModified) {
                Logger.d("UNKNOWN LINEUP CHANGE SUBTYPE: %s", message.subtype)
                return
            }
            val fullStateDelta = message.getFullStateDelta()
            if (fullStateDelta != null) {
                val teams = fullStateDelta.teams
                if (teams.isNotEmpty()) {
                    val builder = StringBuilder()
                    // Each player is encoded as id:pos:rosterpos and joined with commas, for
                    // example p1:OF:BN,p2:C:C, so one provider update can apply every move.
                    for (team in teams.values) {
                        val players = team.players
                        if (!players.isNullOrEmpty()) {
                            for (player in players.values) {
                                builder.append(player.id).append(":").append(player.pos).append(":")
                                    .append(player.rosterpos).append(",")
                            }
                        }
                    }
                    // When no team in the delta lists players the lineup update is skipped, but
                    // vacancies are still recomputed from the delta's teams.
                    if (builder.isNotEmpty()) {
                        builder.deleteCharAt(builder.length - 1)
                        val values = ContentValues()
                        values.put("content_key_0", builder.toString())
                        contentResolver.update(
                            DraftPickContract.CONTENT_URI_UPDATE_LINEUP,
                            values,
                            null,
                            arrayOf(mSport, mLeagueId)
                        )
                    }
                    updateDraftVacancies(teams)
                    contentResolver.notifyChange(DraftPickContract.CONTENT_URI, null)
                    return
                }
            }
            Logger.d("*** WARNING - NO LINEUP CHANGES FOUND ***")
        }

        // Needs a new state to run. For the user's own team it sets draftRoom's autopilot flag
        // from the subtype, where only "on" in any case means on. For every team, the new state's
        // onautopilot list is written into the teams-status row.
        private fun handleAutopilot(message: DraftRoomServerMessage?) {
            Logger.d("handleAutopilot...")
            val newState = message!!.getNewState() ?: return
            // handleSubscribe also calls this method, so the same team-id and subtype test is
            // applied to the subscribe message.
            if (mTeamId == message.payload?.teamid) {
                val autopilotOn = "on".equals(message.subtype, ignoreCase = true)
                getDraftRoom()!!.setOnAutopilot(autopilotOn)
                EventBus.getDefault().post(Events.OnAutoPilotEvent(getDraftRoom()!!))
            }
            val values = ContentValues()
            values.put("teams_on_autopilot", newState.onautopilot)
            contentResolver.update(
                DraftTeamContract.CONTENT_URI_TEAMS_STATUS,
                values,
                null,
                arrayOf(mSport, mLeagueId)
            )
            contentResolver.notifyChange(DraftTeamContract.CONTENT_URI_TEAMS_STATUS, null)
        }

        // Writes the list of present teams, taken from the new state, into the teams-status row;
        // without a new state nothing is written.
        private fun handleAttendance(message: DraftRoomServerMessage?) {
            Logger.d("handleAttendance...")
            val newState = message!!.getNewState() ?: return
            // the own team is always counted as present
            val teamsPresent = if (TextUtils.isEmpty(newState.teamspresent)) mTeamId
            else mTeamId + "," + newState.teamspresent
            val values = ContentValues()
            values.put("teams_present", teamsPresent)
            contentResolver.update(
                DraftTeamContract.CONTENT_URI_TEAMS_STATUS,
                values,
                null,
                arrayOf(mSport, mLeagueId)
            )
            contentResolver.notifyChange(DraftTeamContract.CONTENT_URI_TEAMS_STATUS, null)
        }

        // A response only reports whether the user's rollback worked. Otherwise the delta's result
        // keys name the picks to delete, and the upcoming order is refreshed before the delete and
        // vacancies after it.
        private fun handleRollbackPick(message: DraftRoomServerMessage?) {
            Logger.d("handleRollbackPick...")
            if (message!!.isSubtypeResponse) {
                if (message.isSuccess) {
                    EventBus.getDefault()
                        .post(Events.DraftRoomServerMessageEvent(getString(R.string.last_pick_rollback)))
                } else {
                    EventBus.getDefault()
                        .post(Events.DraftRoomServerMessageEvent(getString(R.string.unable_to_rollback_last_pick)))
                }
                return
            }
            val fullStateDelta = message.getFullStateDelta()
            val results = fullStateDelta?.results
            if (results != null && results.isNotEmpty()) {
                updateUpComingOrder(message.getFullStateDelta())
                val builder = StringBuilder()
                // The result keys, not the player ids, are joined, for example 41 and 42 become
                // 41,42 as the first selection arg of the pick delete.
                for (pickKey in results.keys) {
                    builder.append(pickKey).append(",")
                }
                builder.deleteCharAt(builder.length - 1)
                contentResolver.delete(
                    DraftPickContract.CONTENT_URI_DELETE_DRAFT_PICKS,
                    null,
                    arrayOf(builder.toString(), mSport, mLeagueId)
                )
                updateDraftVacancies(message.getFullStateDelta()!!.teams)
                contentResolver.notifyChange(DraftPickContract.CONTENT_URI, null)
                contentResolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)
            }
        }

        // Only logs; the resume's new state is applied in onMessage after dispatch.
        private fun handleResume(message: DraftRoomServerMessage?) {
            Logger.d("handleResume...")
        }

        // Only logs; the suspend's new state is applied in onMessage after dispatch.
        private fun handleSuspend(message: DraftRoomServerMessage?) {
            Logger.d("handleSuspend...")
        }

        // Rebuilds the whole draft-order table from the comma list. If the first entry is the team
        // on the clock it is skipped. A "-9" entry adds a round-break row for team "0" and moves
        // to the next round without using a pick number. Each team entry takes the current pick
        // number and then advances it.
        private fun updateUpComingOrder(fullState: FullState?) {
            Logger.d("updateUpComingOrder...")
            if (fullState != null && !TextUtils.isEmpty(fullState.upcomingorder_withroundbreaks)) {
                // Worked example with order "4,7,-9,7,-99", on-clock team 4, opick 12 and round 2:
                // 4 is skipped, 7 gets pick 12 in round 2, the break gets pick 13 in round 3, 7
                // gets pick 13 in round 3, and -99 stops the loop.
                val upcomingOrder = fullState.upcomingorder_withroundbreaks!!.split(",").toTypedArray()
                // opick and round must be present and numeric; !! and toInt throw otherwise.
                var pickNum = fullState.opick!!.toInt()
                var roundNum = fullState.round!!.toInt()
                val list = ArrayList<ContentValues>()
                for (i in upcomingOrder.indices) {
                    if (i == 0 && upcomingOrder[i] == fullState.onclockteamid) {
                        Logger.d(
                            "\$\$\$\$\$##### UPDATE DRAFT ORDER REMOVE ON THE CLOCK TEAM ID: %s",
                            upcomingOrder[i]
                        )
                    } else {
                        // "-99" ends the order, "-9" marks a round break
                        if ("-99" == upcomingOrder[i]) {
                            break
                        }
                        val values = ContentValues()
                        values.put("sport", mSport)
                        values.put("league_id", mLeagueId)
                        values.put("pick_num", pickNum)
                        val teamId: String
                        if ("-9" == upcomingOrder[i]) {
                            roundNum++
                            teamId = "0"
                        } else {
                            teamId = upcomingOrder[i]
                            pickNum++
                        }
                        values.put("team_id", teamId)
                        values.put("round_num", roundNum)
                        list.add(values)
                    }
                }
                // The old order is deleted even when no row was built, so an order that holds only
                // the on-clock team leaves the table empty.
                contentResolver.delete(DraftOrderContract.CONTENT_URI, null, null)
                if (list.isNotEmpty()) {
                    contentResolver.bulkInsert(DraftOrderContract.CONTENT_URI, list.toTypedArray())
                }
                contentResolver.notifyChange(DraftOrderContract.CONTENT_URI, null)
            }
        }

        // Runs only when the snapshot has results, and then rebuilds the picks from every team's
        // player map rather than from the results. The true flag keeps the vacancy rows made
        // during the bootstrap.
        private fun updatePicksOnSubscribe(fullState: FullState?) {
            Logger.d("updatePicksOnSubscribe...")
            val results = fullState?.results
            if (results != null && results.isNotEmpty()) {
                clearDraftPicksTable(contentResolver, true)
                contentValues.clear()
                val teams = fullState.teams
                if (teams != null && teams.isNotEmpty()) {
                    for ((key, value) in teams) {
                        val players = value.players
                        if (!players.isNullOrEmpty()) {
                            for (player in players.values) {
                                // Players that fail isValid are left out of the picks table.
                                if (!player.isValid()) {
                                    continue
                                }
                                // A keeper without a team id is given the key of the team map it
                                // was found under, so its pick row still belongs to a team.
                                if (player.isKeeper && !player.hasTeamId()) {
                                    player.setTeamId(key)
                                }
                                Logger.d("\t" + player)
                                contentValues.add(player.toContentValues(mSport, mLeagueId))
                                pickedPlayerIds.add(player.id!!)
                            }
                        }
                    }
                }
                if (contentValues.isEmpty()) {
                    return
                }
                contentResolver.bulkInsert(DraftPickContract.CONTENT_URI, contentValues.toTypedArray())
                contentResolver.notifyChange(DraftPickContract.CONTENT_URI, null)
                contentResolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)
                return
            }
            Logger.d("\tNo picks found in subscribe payload....skipping...")
        }
    }

    /**
     * Order matters here: the handler thread, draftRoom and mCurState must exist before any
     * command or socket message is handled, and the error codes are loaded last.
     */
    override fun onCreate() {
        super.onCreate()

        // EventBus subscriptions start here; each @Subscribe method below forwards its event into
        // mServiceHandler.
        EventBus.getDefault().register(this)
        mCurState = AtomicInteger(STATE_IDLE)
        draftRoom = DraftRoom()

        // Custom adapters are added first and KotlinJsonAdapterFactory last, so the custom
        // adapters take precedence for the types they handle.
        moshi = Moshi.Builder()
            .add(DraftStillFitAdapter())
            .add(BooleanJsonAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()


        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // handler can be built right after start.
        val t = HandlerThread("DraftRoom", Process.THREAD_PRIORITY_FOREGROUND)
        t.start()

        mServiceLooper = t.looper
        mServiceHandler = ServiceHandler(t.looper)

        val stream = resources.openRawResource(R.raw.draftroom_error_codes)
        mProperties = Properties()
        try {
            // use closes the raw stream whether or not loading succeeds.
            stream.use { mProperties!!.load(it) }
        } catch (e: IOException) {
            // without the error codes, server errors fall back to the generic message
        }
    }


    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, possibly with a
     * null intent. The intent is only logged, so a null one causes no failure.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(
            "onStartCommand - intent is null: %s flags: %s startId: %s",
            intent == null,
            flags,
            startId
        )
        return START_STICKY
    }

    /**
     * Unregistering first stops new commands. The open socket is then closed normally and
     * mCurState set to DISCONNECTED, so a later onFailure returns early. Pending pings are
     * removed, and quitting the looper drops any other queued messages.
     */
    override fun onDestroy() {
        Logger.d("DraftRoomService.onDestroy...")
        EventBus.getDefault().unregister(this)
        if (webSocket != null) {
            webSocket!!.close(NORMAL_CLOSURE_STATUS, null)
            getMCurState()!!.set(STATE_DISCONNECTED)
        }
        mServiceHandler?.removeMessages(WHAT_PING)
        if (mServiceLooper != null) mServiceLooper!!.quit()
        super.onDestroy()
    }


    /**
     * Exposes the shared state holder; it is null until onCreate.
     */
    fun getMCurState(): AtomicInteger? {
        return mCurState
    }

    fun setMCurState(mCurState: AtomicInteger?) {
        this.mCurState = mCurState
    }

    /**
     * Synchronized on the service instance, like the manifest and winning-determination getters.
     */
    @Synchronized
    fun getDraftRoom(): DraftRoom? {
        return draftRoom
    }

    /**
     * Runs on the handler thread and blocks on network calls. The rules are built first because
     * buildRosterOrderingAndDraftVacanciesTable reads the roster maxima that buildLeagueRulesTable
     * stores in draftRoom. The teams request runs even when the rules failed; the && chain then
     * skips the remaining steps.
     */
    // The bootstrap that also asks the pre-connect endpoint for the socket host and opens the
    // websocket; reConnect posts this one.
    private val mPreconnectRunnable: Runnable = DraftRoomPreconnectRunnable(this)

    /**
     * The keyword "&&" stops at the first false step, and only a fully built set of tables gets a
     * ranking manifest and the global refresh.
     */
    var mDraftRoomPreconnect: Runnable = object : Runnable {
        override fun run() {
            val resolver = contentResolver
            // All tables are emptied before any REST call, so rows from another league cannot mix
            // with the new ones.
            clearAllTables(resolver)
            // CONNECTING is set before the blocking calls, so isConnecting holds during the
            // bootstrap and socket errors in this window become bootstrap errors.
            getMCurState()!!.set(STATE_CONNECTING)
            val positions = buildLeagueRulesTable(resolver)
            val teams = buildLeagueTeamsTable(resolver)
            val bootstrapComplete = positions != null
                    && buildRosterOrderingAndDraftVacanciesTable(resolver, teams)
                    && buildPlayerPoolAndRankingsTables(resolver)
            if (bootstrapComplete) {
                // The manifest is read from ranking tables that buildPlayerPoolAndRankingsTables
                // just filled. refreshObservers then tells every table's observers to requery.
                rankingSourceManifest = retrieveOverallAndPositionsRankedBySources(resolver)
                refreshObservers()
            } else {
                // API_ERROR lets a later connect with the same sport, league and team start over
                // instead of returning early.
                getMCurState()!!.set(STATE_API_ERROR)
                val errorMsg = getString(R.string.error_msg_unknown_error)
                EventBus.getDefault()
                    .post(Events.BootstrapErrorEvent(errorMsg))
            }
        }
    }

    /**
     * Empties every draft table. Picks are cleared with false, so the vacancy rows go too and must
     * be rebuilt by the bootstrap.
     */
    fun clearAllTables(contentResolver: ContentResolver) {
        Logger.d("clearAllTables...")
        clearRosterOrdering(contentResolver)
        clearDraftPicksTable(contentResolver, false)
        clearDraftOrderTable(contentResolver)
        clearPlayerRankingsTables(contentResolver)
        clearRankingSourcesTable(contentResolver)
        clearPlayerPoolTable(contentResolver)
        clearTeamsTable(contentResolver)
        clearLeagueRulesTable(contentResolver)
        clearPlayerQueue(contentResolver)
    }


    @Synchronized
    fun getRankingSourceManifest(): RankingSourceManifest? {
        return rankingSourceManifest
    }

    /**
     * Sends one change notification per draft table URI, so every observer requeries after a bulk
     * rebuild.
     */
    fun refreshObservers() {
        val resolver = contentResolver
        resolver.notifyChange(DraftRosterOrderingContract.CONTENT_URI, null)
        resolver.notifyChange(DraftPickContract.CONTENT_URI, null)
        resolver.notifyChange(DraftOrderContract.CONTENT_URI, null)
        resolver.notifyChange(DraftOverallRankingSourceContract.CONTENT_URI, null)
        resolver.notifyChange(DraftPositionRankingSourceContract.CONTENT_URI, null)
        resolver.notifyChange(DraftRankingSourceContract.CONTENT_URI, null)
        resolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)
        resolver.notifyChange(DraftTeamContract.CONTENT_URI, null)
        resolver.notifyChange(DraftLeagueRulesContract.CONTENT_URI, null)
        resolver.notifyChange(DraftQueueContract.CONTENT_URI, null)
    }


    /*
     *************
     * Service Requests
     */
    private fun ping() {
        // Sends one ping per PingEvent; the reply is only logged by handlePing.
        Logger.d("[ServiceHandler] - PING...\n%s", DraftRoomRequest.ping())
        sendDraftRoomCommand(DraftRoomRequest.ping())
    }

    /**
     * Only sends the command and writes nothing locally; the pick appears in the tables when the
     * server's picks message reaches handlePicks.
     */
    private fun pickPlayer(msg: Message) {
        val pid = msg.data.getString(BUNDLE_EXTRA_0)
        val commandJson = DraftRoomRequest.pickPlayer(pid, mLeagueId, mTeamId, mOwnerId)
        sendDraftRoomCommand(commandJson)
        Logger.d("[ServiceHandler] - PICK PLAYER ->\n%s", commandJson)
    }

    /**
     * Sends the enqueue command and inserts the queue row locally right away without waiting for
     * the server. A later queue "updated" message replaces the whole table through handleQueue.
     */
    private fun enqueuePlayer(msg: Message) {
        val playerId = msg.data.getString(BUNDLE_EXTRA_0)

        val commandJson = DraftRoomRequest.enqueuePlayer(playerId, mLeagueId, mTeamId, mOwnerId)
        sendDraftRoomCommand(commandJson)
        Logger.d("[ServiceHandler] - ENQUEUE PLAYER ->\n%s", commandJson)

        val cv = ContentValues()
        cv.put("sport", mSport)
        cv.put("league_id", mLeagueId)
        cv.put("player_id", playerId)

        val resolver = contentResolver
        resolver.insert(DraftQueueContract.CONTENT_ENQUEUE_PLAYER_URI, cv)
        resolver.notifyChange(DraftQueueContract.CONTENT_URI, null)
        resolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)
    }

    /**
     * The single player id is passed to the same dequeue URI that handlePicks uses with a
     * comma-joined list.
     */
    private fun dequeuePlayer(msg: Message) {
        val playerId = msg.data.getString(BUNDLE_EXTRA_0)

        val commandJson = DraftRoomRequest.dequeuePlayer(playerId, mLeagueId, mTeamId, mOwnerId)
        sendDraftRoomCommand(commandJson)
        Logger.d("[ServiceHandler] - DEQUEUE PLAYER ->\n%s", commandJson)

        val selectionArgs = arrayOf(playerId, mSport, mLeagueId)

        val resolver = contentResolver
        resolver.delete(DraftQueueContract.CONTENT_DEQUEUE_PLAYERS_URI, null, selectionArgs)
        resolver.notifyChange(DraftQueueContract.CONTENT_URI, null)
        resolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)
    }

    /**
     * Uses the two encodings built in the reorder event handler: the plain id list, such as p7,p3,
     * goes to the server, and the id:index list, such as p7:0,p3:1, goes to the provider's queue
     * update.
     */
    private fun reorderQueue(msg: Message) {
        val playerIds = msg.data.getString(BUNDLE_EXTRA_1)
        val cvPlayerIds = msg.data.getString(BUNDLE_EXTRA_2)
        val commandJson = DraftRoomRequest.reorderQueue(playerIds, mLeagueId, mTeamId, mOwnerId)
        sendDraftRoomCommand(commandJson)

        Logger.d("[ServiceHandler] - REORDER QUEUE ->\n%s", commandJson)

        val cv = ContentValues()
        cv.put("content_values_players", cvPlayerIds)

        val resolver = contentResolver
        resolver.update(
            DraftQueueContract.CONTENT_UPDATE_PLAYER_QUEUE_URI,
            cv,
            null,
            arrayOf(mSport, mLeagueId)
        )
        resolver.notifyChange(DraftQueueContract.CONTENT_URI, null)
    }

    /**
     * draftRoom's autopilot flag is not changed here; it changes when the server's autopilot
     * message reaches handleAutopilot.
     */
    private fun toggleAutopilot(msg: Message) {
        val toggle = msg.data.getBoolean(BUNDLE_EXTRA_0)
        val commandJson = DraftRoomRequest.toggleAutopilot(mTeamId, toggle)
        sendDraftRoomCommand(commandJson)
        Logger.d("[ServiceHandler] - TOGGLE AUTOPILOT ->\n%s", commandJson)
    }

    /**
     * The server's answer comes back as a lineup message: a response reports success and a
     * modified message carries the new lineup.
     */
    private fun movePlayerTo(msg: Message) {

        val teamId = msg.data.getString(BUNDLE_EXTRA_0)
        val pid = msg.data.getString(BUNDLE_EXTRA_1)
        val moveTo = msg.data.getString(BUNDLE_EXTRA_2)
        val newPos = msg.data.getString(BUNDLE_EXTRA_3)
        val commandJson = DraftRoomRequest.movePlayerTo(teamId, pid, moveTo, newPos)
        sendDraftRoomCommand(commandJson)
        Logger.d("[ServiceHandler] - MOVE PLAYER TO ->\n%s", commandJson)
    }


    /**
     * The msg argument is not read; the draft's new state arrives later in a start message and is
     * applied in onMessage.
     */
    private fun startDraft(msg: Message) {
        Logger.d("[ServiceHandler] - START DRAFT")
        val commandJson = DraftRoomRequest.startDraft(mLeagueId, mTeamId, mOwnerId)
        sendDraftRoomCommand(commandJson)
    }

    /**
     * Like startDraft, this only sends the command; the suspend message carries the resulting
     * state.
     */
    private fun suspendDraft(msg: Message) {
        Logger.d("[ServiceHandler] - SUSPEND DRAFT")
        val commandJson = DraftRoomRequest.suspendDraft(mLeagueId, mTeamId, mOwnerId)
        sendDraftRoomCommand(commandJson)
    }

    /**
     * Like startDraft, this only sends the command; the resume message carries the resulting
     * state.
     */
    private fun resumeDraft(msg: Message) {
        Logger.d("[ServiceHandler] - RESUME DRAFT")
        val commandJson = DraftRoomRequest.resumeDraft(mLeagueId, mTeamId, mOwnerId)
        sendDraftRoomCommand(commandJson)
    }

    /**
     * Reads the last pick from the provider's last-pick view. When the view returns anything other
     * than exactly one row, the rollback request is sent with a null player id.
     */
    private fun rollBackLastPick(msg: Message) {
        Logger.d("[ServiceHandler] - ROLL BACK PICK")
        var lastPickPlayerId: String? = null
        val cursor = contentResolver.query(
            DraftPickContract.CONTENT_URI_VIEW_GET_LAST_PICK,
            null,
            null,
            arrayOf(mSport, mLeagueId),
            null
        )!!
        if (cursor.getCount() == 1) {
            cursor.moveToFirst()
            lastPickPlayerId =
                cursor.getString(cursor.getColumnIndex("player_id"))
        }
        cursor.close()
        sendDraftRoomCommand(
            DraftRoomRequest.rollbackPick(
                mLeagueId,
                mTeamId,
                mOwnerId,
                lastPickPlayerId
            )
        )
    }


    /**
     * Reads the on-clock team from draftRoom; when it is not known, nothing is sent.
     */
    private fun skipPick(msg: Message) {
        Logger.d("[ServiceHandler] - SKIP PICK")
        val onClockTeamId = draftRoom?.onTheClockTeamId?.get()
        if (onClockTeamId != null) {
            val skipTeamId = onClockTeamId.toString()
            val commandJson = DraftRoomRequest.skipPick(mLeagueId, skipTeamId)
            sendDraftRoomCommand(commandJson)
        }
    }

    /**
     * With no network the state becomes DISCONNECTED and the UI is told, and nothing is sent. With
     * no socket the command is dropped, and the Boolean that WebSocket.send returns is not
     * checked.
     */
    private fun sendDraftRoomCommand(json: String) {
        if (!Network.hasNetworkConnection(this)) {
            getMCurState()!!.set(STATE_DISCONNECTED)
            EventBus.getDefault().post(Events.WebsocketDisconnectedEvent())
        } else if (webSocket != null) {
            webSocket!!.send(json)
        }
    }

    /**
     * Each clear helper logs how many rows the provider reports as deleted.
     */
    private fun clearRosterOrdering(contentResolver: ContentResolver) {
        Logger.d(
            "clearRosterOrdering - draft ordering delete num rows -> %s",
            contentResolver.delete(DraftRosterOrderingContract.CONTENT_URI, null, null)
        )
    }

    private fun clearDraftOrderTable(contentResolver: ContentResolver) {
        Logger.d(
            "clearDraftPicksTable - delete num rows -> %s",
            contentResolver.delete(DraftOrderContract.CONTENT_URI, null, null)
        )
    }

    /**
     * With true, only rows outside the two reserved round numbers are deleted, so real picks go
     * and vacancy rows stay; with false, every pick row goes.
     */
    private fun clearDraftPicksTable(contentResolver: ContentResolver, keepDraftVacanciesPicks: Boolean) {
        // rows with the reserved round numbers hold the draft vacancies
        val deleted = if (keepDraftVacanciesPicks)
            contentResolver.delete(
                DraftPickContract.CONTENT_URI,
                "round_num!=? AND round_num!=?",
                arrayOf(Integer.toString(9999997), Integer.toString(9999998))
            )
        else
            contentResolver.delete(DraftPickContract.CONTENT_URI, null, null)
        Logger.d("clearDraftPicksTable - delete num rows -> %s", deleted)
    }

    /**
     * Builds the roster-ordering rows from the sport's string-array resource, then one vacancy
     * pick per team per roster slot. It returns true only when every ordering row was inserted and
     * at least one vacancy row was stored; an unsupported sport, null teams or empty teams give
     * false.
     */
    fun buildRosterOrderingAndDraftVacanciesTable(contentResolver: ContentResolver, teams: List<Team>?): Boolean {
        Logger.d("buildRosterOrderingAndDraftVacanciesTable...")
        if (teams != null && teams.isNotEmpty()) {
            val rosterOrderingRes = when (mSport) {
                "baseball" -> R.array.draft_room_roster_ordering_baseball
                "hockey" -> R.array.draft_room_roster_ordering_hockey
                "football" -> R.array.draft_room_roster_ordering_football
                "basketball" -> R.array.draft_room_roster_ordering_basketball
                else -> 0
            }
            if (rosterOrderingRes == 0) {
                Logger.d("Build Roster Ordering Table Failed. Unsupported sport: %s", mSport)
                return false
            }
            val rosterPositions = resources.getStringArray(rosterOrderingRes)
            val list = ArrayList<ContentValues>()
            for (rosterPos in rosterPositions) {
                val values = ContentValues()
                values.put("sport", mSport)
                values.put("league_id", mLeagueId)
                values.put("roster_pos", rosterPos)
                list.add(values)
            }
            val orderingRows = contentResolver.bulkInsert(
                DraftRosterOrderingContract.CONTENT_URI,
                list.toTypedArray()
            )
            list.clear()
            // one empty vacancy pick per open roster slot of every team
            for (team in teams) {
                for (rosterPos in rosterPositions) {
                    // The maxima come from buildLeagueRulesTable through draftRoom. A -1 still
                    // produces one vacancy row, so with 10 teams and positions C=1, 1B=1 and a -1
                    // slot there are 30 rows.
                    var rosterPosMax = draftRoom!!.getRosterPosMax(rosterPos!!)
                    if (rosterPosMax == -1) {
                        rosterPosMax = 1
                    }
                    for (i in 0 until rosterPosMax) {
                        val values = ContentValues()
                        values.put("sport", mSport)
                        values.put("league_id", mLeagueId)
                        values.put("team_id", team.id)
                        values.put("pick_num", 0)
                        values.put("round_num", 9999997)
                        values.put("player_id", "0")
                        values.put("pos", rosterPos)
                        values.put("roster_pos", rosterPos)
                        values.put("auto_pick", 0)
                        list.add(values)
                    }
                }
            }
            // The vacancy rows go through the service's own resolver, not the resolver passed in.
            val pickRows = this.contentResolver.bulkInsert(DraftPickContract.CONTENT_URI, list.toTypedArray())
            return orderingRows == rosterPositions.size && pickRows > 0
        }
        Logger.d("*** ERROR: unable to build roster ordering and draft vacancies table NO TEAMS available. ***")
        return false
    }

    /**
     * The parser streams the ranklist into the populator, which writes the player-pool and ranking
     * tables and hands back the position labels. Only an IOException, including a malformed URL,
     * gives false; other exceptions propagate to the caller.
     */
    fun buildPlayerPoolAndRankingsTables(contentResolver: ContentResolver): Boolean {
        Logger.d("buildPlayerPoolTable...")
        val populator = RanklistPlayerDbPopulator(applicationContext, mSport!!, mLeagueId!!, contentResolver)
        populator.onPositionLabelMappingsAvailable = { mapping ->
            positionLabelMappings = mapping
        }
        val parser = DraftRoomPlayerParser(populator)
        return try {
            parser.parse(getRanklistURL(mSport, mLeagueId), mAccessToken)
            true
        } catch (e: IOException) {
            Logger.d("Error parsing ranklist player stream")
            false
        }
    }

    /**
     * For example, sport baseball and league 123 end the URL with SPORT=baseball&league_id=123;
     * both values are appended without encoding.
     */
    @Throws(MalformedURLException::class)
    private fun getRanklistURL(sport: String?, leagueId: String?): URL {
        val builder = StringBuilder("https://")
        builder.append(AppConfig.getFantasyApiHost(fantasySharedPref))
            .append("/fantasy/league/draft/player-ranklist-stats?response_format=json&version=3.2&no_icons=1&SPORT=")
            .append(sport).append("&league_id=").append(leagueId)
        return URL(builder.toString())
    }

    /**
     * Reads the manifest from the ranking tables through the resolver; sport and league must be
     * set, or the !! throws.
     */
    fun retrieveOverallAndPositionsRankedBySources(resolver: ContentResolver): RankingSourceManifest? {
        return RankingSourceManifest.getInstance(resolver, mSport!!, mLeagueId!!)
    }

    private fun clearPlayerPoolTable(contentResolver: ContentResolver) {
        Logger.d(
            "clearPlayerPoolTable - delete num rows -> %s",
            contentResolver.delete(DraftPlayerPoolContract.CONTENT_URI, null, null)
        )
    }

    private fun clearRankingSourcesTable(contentResolver: ContentResolver) {
        Logger.d(
            "clearRankingsTable - delete num rows -> %s",
            contentResolver.delete(DraftRankingSourceContract.CONTENT_URI, null, null)
        )
    }

    private fun clearPlayerRankingsTables(contentResolver: ContentResolver) {
        val overallRows = contentResolver.delete(DraftOverallRankingSourceContract.CONTENT_URI, null, null)
        val positionRows = contentResolver.delete(DraftPositionRankingSourceContract.CONTENT_URI, null, null)
        Logger.d(
            "clearPlayerRankingsTables - delete num rows for overall and position tables -> %s, %s",
            overallRows,
            positionRows
        )
    }

    /**
     * Blocks the calling thread until the teams request finishes. On success it replaces the teams
     * table and returns the API's teams, without the by-round row; any failed check returns null
     * and leaves the table as it was.
     */
    @Throws(InterruptedException::class)
    fun buildLeagueTeamsTable(contentResolver: ContentResolver): List<Team>? {
        return runBlocking {
            val response = ktFantasyService.getLeagueTeams(mSport, mLeagueId, null, HashMap<String, String>())
            if (response != null && response.isSuccessful && response.body() != null) {
                val body = response.body()!!.body
                if (body != null && !body.hasErrors()) {
                    val teams = body.teams
                    if (!teams.isNullOrEmpty()) {
                        clearTeamsTable(contentResolver)
                        val list = ArrayList<ContentValues>()
                        // pseudo team used to list the picks by round
                        val byRound = Team()
                        byRound.id = "0"
                        byRound.name = getString(R.string.draft_room_by_round)
                        list.add(DraftRoomContentProvider.teamToContentValues(byRound, mSport, mLeagueId))
                        for (team in teams) {
                            val values = DraftRoomContentProvider.teamToContentValues(team, mSport, mLeagueId)
                            // The user's own team is marked present from the start, matching
                            // handleAttendance, which always counts it.
                            if (mTeamId == team.id) {
                                values.put("team_present", "team_present")
                            }
                            list.add(values)
                        }
                        contentResolver.bulkInsert(DraftTeamContract.CONTENT_URI, list.toTypedArray())
                        contentResolver.notifyChange(DraftTeamContract.CONTENT_URI, null)
                        return@runBlocking teams
                    }
                }
            }
            null
        }
    }

    private fun clearTeamsTable(contentResolver: ContentResolver) {
        Logger.d(
            "clearTeamsTable - delete num rows -> %s",
            contentResolver.delete(DraftTeamContract.CONTENT_URI, null, null)
        )
    }

    /**
     * A league with a "PS" position already has a pitching grouping, so buildLeagueRulesTable adds
     * no separate pitchers row.
     */
    private fun hasPitchingStaff(leaguePositions: List<Position>): Boolean {
        for (i in leaguePositions.indices) {
            if ("PS" == leaguePositions[i].abbr) {
                return true
            }
        }
        return false
    }

    /**
     * Blocks on the rules request and writes one row per position group. The rows are all players,
     * then batters and, when there is no "PS" position, pitchers for baseball, then each league
     * position with its maximum, then reserves when a reserve status exists. It also stores each
     * maximum in draftRoom, which buildRosterOrderingAndDraftVacanciesTable reads, and returns
     * null whenever the response, body or roster positions are missing.
     */
    @Throws(InterruptedException::class)
    fun buildLeagueRulesTable(contentResolver: ContentResolver): List<Position>? {
        return runBlocking {
            Logger.d("buildLeagueRules...")
            val response = ktFantasyService.getLeagueRules(mSport, mLeagueId, HashMap<String, String>())
            if (response != null && response.isSuccessful && response.body() != null) {
                val body = response.body()!!.body
                if (body != null && !body.hasErrors()) {
                    val rules = body.rules
                    val roster = rules?.roster
                    if (roster != null && !roster.positions.isNullOrEmpty()) {
                        val list = ArrayList<ContentValues>()
                        // Pseudo rows such as all players, batters and pitchers carry a maximum of
                        // 0, so they add no roster slots.
                        val allPlayers = ContentValues()
                        allPlayers.put("sport", mSport)
                        allPlayers.put("league_id", mLeagueId)
                        allPlayers.put("abbr", getString(R.string.draft_room_roster_pos_all_players))
                        allPlayers.put("max_active", 0)
                        list.add(allPlayers)
                        val positions = roster.positions
                        if (mSport == "baseball") {
                            val batters = ContentValues()
                            batters.put("sport", mSport)
                            batters.put("league_id", mLeagueId)
                            batters.put("abbr", getString(R.string.draft_room_roster_pos_batters))
                            batters.put("max_active", 0)
                            list.add(batters)
                            if (!hasPitchingStaff(positions)) {
                                val pitchers = ContentValues()
                                pitchers.put("sport", mSport)
                                pitchers.put("league_id", mLeagueId)
                                pitchers.put("abbr", getString(R.string.draft_room_roster_pos_pitchers))
                                pitchers.put("max_active", 0)
                                list.add(pitchers)
                            }
                        }

                        class PositionToContentValues {
                            fun toContentValues(position: Position, sport: String?, leagueId: String?): ContentValues {
                                val values = ContentValues()
                                values.put("sport", sport)
                                values.put("league_id", leagueId)
                                values.put("abbr", position.abbr)
                                values.put("max_active", position.maxActiveAsInt)
                                return values
                            }
                        }

                        val converter = PositionToContentValues()
                        for (position in positions) {
                            list.add(converter.toContentValues(position, mSport, mLeagueId))
                            // Every league position needs an abbreviation; the !! throws
                            // otherwise.
                            draftRoom!!.setRosterPosMax(position.abbr!!, position.maxActiveAsInt)
                        }
                        val statuses = roster.statuses
                        if (statuses.isNotEmpty()) {
                            var reserveStatus: Status? = null
                            for (status in statuses) {
                                val description = status.description
                                // The first status whose description contains "Reserve", matched
                                // case-sensitively, sets the reserves maximum.
                                if (!TextUtils.isEmpty(description) && description!!.contains("Reserve")) {
                                    reserveStatus = status
                                    break
                                }
                            }
                            if (reserveStatus != null) {
                                draftRoom!!.setRosterPosMax(
                                    getString(R.string.draft_room_reserves_pos_abbr),
                                    reserveStatus.getMaxAsInt()
                                )
                                val reserves = ContentValues()
                                reserves.put("sport", mSport)
                                reserves.put("league_id", mLeagueId)
                                reserves.put("abbr", getString(R.string.draft_room_reserves_pos_abbr))
                                reserves.put("max_active", reserveStatus.getMaxAsInt())
                                list.add(reserves)
                                Logger.d("### DRAFT ROSTER MAX RESERVES: %s", reserveStatus.getMaxAsInt())
                            }
                        }
                        val scoringSystem = rules.scoring_system
                        if (scoringSystem != null) {
                            // Only the win_determination string is kept, for
                            // getWinningDetermination.
                            winningDetermination = scoringSystem.win_determination
                        }
                        contentResolver.bulkInsert(DraftLeagueRulesContract.CONTENT_URI, list.toTypedArray())
                        contentResolver.notifyChange(DraftLeagueRulesContract.CONTENT_URI, null)
                        return@runBlocking positions
                    }
                }
            }
            null
        }
    }

    private fun clearLeagueRulesTable(contentResolver: ContentResolver) {
        Logger.d(
            "clearLeagueRulesTable - delete num rows -> %s",
            contentResolver.delete(DraftLeagueRulesContract.CONTENT_URI, null, null)
        )
    }

    private fun clearPlayerQueue(contentResolver: ContentResolver) {
        Logger.d(
            "clearPlayerQueueTable - delete num rows -> %s",
            contentResolver.delete(DraftQueueContract.CONTENT_URI, null, null)
        )
    }


    /**
     * EventBus's default thread mode runs this method on the posting thread, so the work is only
     * packed into a Message here and done on the DraftRoom thread.
     */
    @Subscribe
    fun onEvent(event: Events.PickPlayerEvent) {
        Logger.d("onEvent PickPlayer pid: %s", event.playerId)
        val msg = Message.obtain(mServiceHandler, WHAT_PICK_PLAYER)
        val bundle = Bundle()
        bundle.putString(BUNDLE_EXTRA_0, event.playerId)
        msg.data = bundle
        mServiceHandler!!.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(event: Events.EnqueuePlayerEvent) {
        Logger.d("onEvent Queue player pid: %s", event.playerId)
        val msg = Message.obtain(mServiceHandler, WHAT_ENQUEUE_PLAYER)
        val bundle = Bundle()
        bundle.putString(BUNDLE_EXTRA_0, event.playerId)
        msg.data = bundle
        mServiceHandler!!.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(event: Events.DequeuePlayerEvent) {
        Logger.d("onEvent Dequeue player pid: %s", event.playerId)
        val msg = Message.obtain(mServiceHandler, WHAT_DEQUEUE_PLAYER)
        val bundle = Bundle()
        bundle.putString(BUNDLE_EXTRA_0, event.playerId)
        msg.data = bundle
        mServiceHandler!!.sendMessage(msg)
    }

    /**
     * The event's list must not be empty, since deleteCharAt on an empty builder throws. Ids p7
     * and p3 give "p7,p3" in the first extra and "p7:0,p3:1" in the second.
     */
    @Subscribe
    fun onEvent(event: Events.ReorderPlayerQueueEvent) {
        Logger.d("onEvent reorder player queue size: %s", event.playerIds.size)
        val msg = Message.obtain(mServiceHandler, WHAT_REORDER_QUEUE)
        val bundle = Bundle()

        val playerIds = StringBuilder()

        for (pid in event.playerIds) {
            playerIds.append(pid).append(",")
        }
        playerIds.deleteCharAt(playerIds.length - 1)
        bundle.putString(BUNDLE_EXTRA_1, playerIds.toString())

        playerIds.setLength(0)
        for (k in event.playerIds.indices) {
            playerIds.append(event.playerIds[k]).append(":").append(k).append(",")
        }
        playerIds.deleteCharAt(playerIds.length - 1)
        bundle.putString(BUNDLE_EXTRA_2, playerIds.toString())
        msg.data = bundle
        mServiceHandler!!.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(event: Events.SetAutopilotEvent) {
        Logger.d("ontoggle autopilot: %s", event.newValue)
        val msg = Message.obtain(mServiceHandler, WHAT_TOGGLE_AUTOPILOT)
        val bundle = Bundle()
        bundle.putBoolean(BUNDLE_EXTRA_0, event.newValue)
        msg.data = bundle
        mServiceHandler!!.sendMessage(msg)
    }


    /**
     * The event object is not read; only its arrival matters, so it may be null.
     */
    @Subscribe
    fun onEvent(event: Events.StartDraftEvent?) {
        Logger.d("Start Draft")
        mServiceHandler!!.sendEmptyMessage(WHAT_START_DRAFT)
    }

    @Subscribe
    fun onEvent(event: Events.SuspendDraftEvent?) {
        Logger.d("Suspend Draft")
        mServiceHandler!!.sendEmptyMessage(WHAT_SUSPEND_DRAFT)
    }

    @Subscribe
    fun onEvent(event: Events.ResumeDraftEvent?) {
        Logger.d("Resume Draft")
        mServiceHandler!!.sendEmptyMessage(WHAT_RESUME_DRAFT)
    }

    @Subscribe
    fun onEvent(event: Events.RollbackLastPickEvent?) {
        Logger.d("RollballLastPick")
        mServiceHandler!!.sendEmptyMessage(WHAT_ROLL_BACK_LAST_PICK)
    }

    @Subscribe
    fun onEvent(event: Events.SkipPickEvent) {
        Logger.d("SkipPick")
        mServiceHandler!!.sendEmptyMessage(WHAT_SKIP_PICK)
    }

    @Subscribe
    fun onEvent(event: Events.MoveToEvent) {
        Logger.d(
            "MOVE TO ->  TEAM ID: %s PLAYER ID: %s NEW STATUS: %s NEW POS: %s",
            event.teamId,
            event.playerId,
            event.newStatus,
            event.newPos
        )
        val msg = Message.obtain(mServiceHandler, WHAT_MOVE_TO)
        val bundle = Bundle()
        bundle.putString(BUNDLE_EXTRA_0, event.teamId)
        bundle.putString(BUNDLE_EXTRA_1, event.playerId)
        bundle.putString(BUNDLE_EXTRA_2, event.newStatus)
        bundle.putString(BUNDLE_EXTRA_3, event.newPos)
        msg.data = bundle
        mServiceHandler!!.sendMessage(msg)
    }


    /**
     * Each PingEvent queues one ping on the handler thread; nothing in this class repeats it on a
     * timer.
     */
    @Subscribe
    fun onEvent(event: Events.PingEvent?) {
        mServiceHandler!!.sendEmptyMessage(WHAT_PING)
    }

    @Synchronized
    fun getWinningDetermination(): String? {
        return winningDetermination
    }

    /**
     * Returns early when asked for the room already set and the state is CONNECTING, CONNECTED or
     * DISCONNECTED. So a disconnected room of the same ids is not reconnected here; callers must
     * use reConnect.
     */
    fun connect(accessToken: String?, ownerId: String?, sport: String, leagueId: String, teamId: String) {
        // already connected (or connecting) to the same draft room
        if (sport == mSport && leagueId == mLeagueId && teamId == mTeamId && !isIdle() && !hasApiError()) {
            return
        }
        mAccessToken = accessToken
        mOwnerId = ownerId
        mSport = sport
        mLeagueId = leagueId
        mTeamId = teamId
        winningDetermination = null
        reConnect()
    }

    /**
     * Shows the loading view, then closes and nulls the current socket, so its later onClosed
     * fails the identity check and changes nothing. Any bootstrap still queued is removed, shared
     * state is reset, and a fresh bootstrap is posted to the handler thread.
     */
    fun reConnect() {
        EventBus.getDefault().post(Events.ShowLoadingViewEvent())
        if (webSocket != null) {
            webSocket!!.close(NORMAL_CLOSURE_STATUS, null)
            webSocket = null
        }
        mServiceHandler!!.removeCallbacks(mPreconnectRunnable)
        Logger.d("connect() -> mSport: %s league id: %s mTeamId: %s", mSport, mLeagueId, mTeamId)
        resetData()
        mServiceHandler!!.post(mPreconnectRunnable)
    }

    /**
     * These predicates read mCurState with !!, so they may only be called after onCreate.
     */
    fun isDisconnected(): Boolean {
        return mCurState!!.get() == STATE_DISCONNECTED
    }

    fun isConnecting(): Boolean {
        return mCurState!!.get() == STATE_CONNECTING
    }

    fun isConnected(): Boolean {
        return mCurState!!.get() == STATE_CONNECTED
    }

    fun isIdle(): Boolean {
        return mCurState!!.get() == STATE_IDLE
    }

    fun hasApiError(): Boolean {
        return mCurState!!.get() == STATE_API_ERROR
    }

    /**
     * Puts the state back to IDLE and clears draftRoom in place, so connect no longer treats the
     * room as active until the bootstrap sets CONNECTING.
     */
    private fun resetData() {
        mCurState!!.set(STATE_IDLE)
        draftRoom!!.reset()
        mNumPreConnectRetries = 0
        mNumWebsocketRetries = 0
    }

    // falls back to the position itself when no label mapping exists
    fun getPositionLabel(pos: String): String? {
        return positionLabelMappings.getOrDefault(pos, pos);
    }


    companion object {

        val TAG = "DraftRoomService"

        /**
         * Bundle keys for command messages. The meaning depends on the command: the first is a
         * player id, a team id or the autopilot flag, and the later ones hold the move or reorder
         * arguments.
         */
        const val BUNDLE_EXTRA_0 = "bundle_extra_0"
        const val BUNDLE_EXTRA_1 = "bundle_extra_1"
        const val BUNDLE_EXTRA_2 = "bundle_extra_2"
        const val BUNDLE_EXTRA_3 = "bundle_extra_3"

        /**
         * Values stored in mCurState. IDLE follows resetData, CONNECTING holds during the
         * bootstrap, CONNECTED follows the first queue message, DISCONNECTED follows a close,
         * failure or lost network, and API_ERROR follows a failed bootstrap.
         */
        const val STATE_IDLE = 0
        const val STATE_DISCONNECTED = 1
        const val STATE_CONNECTING = 2
        const val STATE_CONNECTED = 3
        const val STATE_API_ERROR = 4

        /**
         * The websocket close code for a normal closure, used both by reConnect and by onDestroy.
         */
        private const val NORMAL_CLOSURE_STATUS = 1000
    }
}

// Read like Position.maxActiveAsInt: a missing, empty, "No Limit" or non-numeric max gives -1.
private fun Status.getMaxAsInt(): Int {
    // For example, "3" gives 3 and "abc" gives -1. The result becomes the reserves max_active and
    // the reserves maximum in draftRoom.
    val max = max ?: return -1
    return if (max.isEmpty() || max == "No Limit") -1 else max.toIntOrNull() ?: -1
}
