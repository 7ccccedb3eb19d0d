/*
 * Keeps one league chat connection alive in a bound, sticky Android service. It fetches connection
 * info from ChatClientV2 and opens an OkHttp WebSocket. It then authenticates and holds up to 50
 * recent public and private messages, plus the online state of each roster user. connect() resets
 * all data and posts the preconnect runnable to a background HandlerThread; the runnable seeds the
 * roster maps and opens the socket, and the listener authenticates, loads history on the auth
 * reply and starts keep-alive pings. Outgoing text arrives as EventBus events and is queued to the
 * same handler; results go out as EventBus events and binder accessors.
 */
package com.renvivex.sports.fantasy.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.text.TextUtils
import com.renvivex.sports.fantasy.data.adapters.ChatPayloadAdapter
import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.model.chat.ChatServerConnectResponse
import com.renvivex.sports.fantasy.model.chat.ChatUser
import com.renvivex.sports.fantasy.repository.ChatClientV2
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.Network
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Collections
import java.util.concurrent.BlockingDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(Service::class)
class LeagueChatService() : Hilt_LeagueChatService() {
    companion object {
        /**
         * Values held in curState: IDLE after onCreate or resetData, CONNECTING while preconnect
         * or a socket open is under way, CONNECTED only after the auth reply, DISCONNECTED after a
         * close, an IOException failure or onDestroy, and API_ERROR once the preconnect retries
         * run out.
         */
        const val STATE_IDLE = 0
        const val STATE_DISCONNECTED = 1
        const val STATE_CONNECTING = 2
        const val STATE_CONNECTED = 3
        const val STATE_API_ERROR = 4

        /**
         * Serves both as the capacity of each LinkedBlockingDeque and as the size at which the
         * oldest entry is dropped before a new one is added.
         */
        private const val MAX_CHAT_MESSAGES_HISTORY = 50
        /**
         * Caps the extra attempts, not the total: the preconnect call and a socket that closes
         * while still CONNECTING may each be tried once plus three retries.
         */
        private const val MAX_RETRY = 3
        private const val NORMAL_CLOSURE_STATUS = 1000

        const val MESSAGE_PUBLIC = "public"
        const val MESSAGE_PRIVATE = "private"
        const val PUBLIC_ACTIVE_THREAD_ID = "_public"

        const val BUNDLE_EXTRA_TYPE = "type"
        const val BUNDLE_EXTRA_USERID = "userId"
        const val BUNDLE_EXTRA_MESSAGE = "msg"


        /**
         * Delay between keep-alive sends; the first one is scheduled from onOpen, and each
         * successful ping schedules the next.
         */
        private const val KEEP_ALIVE_TIME = 18 * 3000L //54 secs
        private const val KEEP_ALIVE_MESSAGE_JSON= "{\"type\":\"keepalive\"}"

    }

    /**
     * Reset to zero in onCreate and resetData; numWebsocketRetries is also reset by
     * reConnect(true).
     */
    private var numPreChatRetries = 0
    private var numWebsocketRetries = 0


    @JvmField
    @Inject
    var chatClientV2: ChatClientV2? = null

    private var mSport: String? = null
    private var mLeagueId: String? = null
    private var mTeamId: String? = null
    private var mAccessToken: String? = null

    private var mServiceHandler: ServiceHandler? = null
    var mChatServerConnectResponse: ChatServerConnectResponse? = null

    /**
     * What codes that ServiceHandler dispatches on: send events use WHAT_MESSAGE, while onOpen,
     * the ping loop and PingEvent use WHAT_PING.
     */
    private val WHAT_MESSAGE = 1
    private var WHAT_PING = 0

    private val mBinder: IBinder = LocalBinder()
    private var mServiceLooper: Looper? = null

    var moshi: Moshi? = null
    private val okhttpClient = OkHttpClient()
    private var webSocket: WebSocket? = null

    /**
     * Head is the oldest message and tail the newest; both are written from OkHttp callback
     * threads and read by bound clients.
     */
    var publicChatDeQueue: BlockingDeque<ChatMessage>? = null
    var privateChatDeQueue: BlockingDeque<ChatMessage>? = null
    /**
     * User id to online flag: the preconnect roster seeds every user as false, the auth reply sets
     * known users true, and join/leave messages set any id.
     */
    var allUsersVisibility: ConcurrentMap<String, Boolean>? = null
    /**
     * User id to team logo URL, filled from the preconnect roster and copied onto each incoming
     * message by updateChatMessageWithTeamLogoUrls.
     */
    private var userTeamLogoUrls: MutableMap<String?, String?>? = null

    /**
     * Atomic so that the handler thread, OkHttp callbacks and binder callers see one consistent
     * state without locking.
     */
    var curState: AtomicInteger? = null

    /**
     * Always posted to mServiceHandler, so the synchronous getConnectionInfo call runs on the
     * background handler thread and not on the caller's thread.
     */
    var mChatPreconnect:Runnable = object:Runnable {
        override fun run() {
            curState!!.set(STATE_CONNECTING)

            var res = chatClientV2!!.getConnectionInfo(mSport, mLeagueId, "league")

            mChatServerConnectResponse = res.data

            // A missing response, chat_data or socket leaves nothing to connect to, so the attempt
            // counts as an API failure and is retried.
            if(mChatServerConnectResponse == null || mChatServerConnectResponse?.chat_data == null || mChatServerConnectResponse?.chat_data?.socket == null) {
                Logger.d("CHAT PRE-CONNECT ERROR -> ${res.errorMessage}")

                //something went wrong with the API,
                //don't know if this is a temp error or not
                retryPreConnect()

                return
            }

            Logger.d("CHAT PRE-CONNECT FINISHED -> ${ mChatServerConnectResponse?.chat_data!!.socket!!.getConnectUrl()}")

            // Every roster user starts offline; only the auth reply or a join message marks them
            // online.
            mChatServerConnectResponse!!.chat_data!!.roster!!.allUsers!!.forEach {
                Logger.d("roster user id: ${it.id} silenced: ${it.isSilenced}" )
                allUsersVisibility!!.put(it.id, false)
                userTeamLogoUrls!!.put(it.id, it.logo)
            }

            val request: Request = Request.Builder()
                .url(mChatServerConnectResponse?.chat_data!!.socket!!.getConnectUrl())
                .build()
            // Returns at once; connection progress arrives later through mWebSocketListener
            // callbacks.
            webSocket = okhttpClient.newWebSocket(request, mWebSocketListener)
        }

        // Example: failures one to three raise the counter to 1, 2 and 3 and repost this runnable;
        // the fourth failure finds 3, sets STATE_API_ERROR and posts API_ERROR instead of
        // retrying.
        private fun retryPreConnect() {
            Logger.d("CHAT PRE-CONNECT RETRY: ${numPreChatRetries}" )

            if(numPreChatRetries == MAX_RETRY) {
                curState!!.set(STATE_API_ERROR)
                
                EventBus.getDefault().post(NetworkErrorEvent(NetworkErrorEvent.API_ERROR))
            } else {
                numPreChatRetries++
                mServiceHandler!!.post(this)
            }
        }
    }


    var mWebSocketListener: WebSocketListener = object : WebSocketListener() {

        // Ignores messages with no user id; otherwise stores the flag and notifies listeners even
        // if the value did not change.
        private fun setChatUserVisibility(chatMessage: ChatMessage, visibility: Boolean) {
            if(chatMessage.payload != null && chatMessage.payload?.chatUser != null &&
                chatMessage.payload?.chatUser?.id != null) {

                val userId = chatMessage.payload!!.chatUser!!.id

                if(allUsersVisibility!!.containsKey(userId)) {
                    allUsersVisibility!!.replace(userId, visibility)
                } else {
                    allUsersVisibility!!.put(userId, visibility)
                }

                EventBus.getDefault().post(UserVisibilityChangedEvent(userId, visibility))
            }
        }

        // Handles the auth reply: it marks roster users as online, then loads the server's stored
        // public and private logs into the deques. The online flag is set only for ids already
        // seeded by the preconnect roster.
        private fun initChatRoom(chatMessage:ChatMessage) {
            Logger.d("initChatRoom..." )

            chatMessage.payload!!.roster!!.forEach {
                Logger.d("user id: ${it.id} connection time: ${it.connectionTime}" )

                if(allUsersVisibility!!.containsKey(it.id)) {
                    allUsersVisibility!!.replace(it.id, true)
                }
            }

            if(chatMessage.payload!!.logs == null)
                return

            val logs = chatMessage.payload!!.logs!!

            if(logs.public_logs != null) {
                val logPublicLogs = logs.public_logs!!

                Logger.d("public log # msg: ${logPublicLogs.size}" )

                // Walks each log list from its last index to its first, so the element at index 0
                // is appended last and ends at the deque's tail.
                for (i in logPublicLogs.size - 1 downTo 0) {
                    val msg = logPublicLogs[i]

                    updateChatMessageWithTeamLogoUrls(msg)

                    //chat server does not respond with epoch time in milliseconds
                    msg.timestamp = TimeUnit.SECONDS.toMillis(msg.timestamp)

                    // LinkedBlockingDeque.add throws when the deque is at capacity, so the head is
                    // removed first to keep room for the new entry.
                    if(publicChatDeQueue!!.size == MAX_CHAT_MESSAGES_HISTORY)
                        publicChatDeQueue!!.removeFirst()

                    publicChatDeQueue!!.add(msg)
                }
            }

            if(logs.private_logs != null) {
                val logPrivateLogs = logs.private_logs!!

                Logger.d("private log # msg: ${logPrivateLogs.size}" )

                for (i in logPrivateLogs.size - 1 downTo 0) {
                    val msg = logPrivateLogs[i]

                    updateChatMessageWithTeamLogoUrls(msg)

                    //chat server does not respond with epoch time in milliseconds
                    msg.timestamp = TimeUnit.SECONDS.toMillis(msg.timestamp)

                    if(privateChatDeQueue!!.size == MAX_CHAT_MESSAGES_HISTORY)
                        privateChatDeQueue!!.removeFirst()

                    privateChatDeQueue!!.add(msg)
                }
            }
        }

        // State stays CONNECTING here; it moves to CONNECTED only when the auth reply is parsed in
        // onMessage.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.d("WEBSOCKET.onConnect()..." )

            //first authenticate, then send the auth request
            webSocket.send(mChatServerConnectResponse?.chat_data!!.socket!!.domainToken!!)

            // Serialised through the Any adapter because auth_request is sent as whatever JSON
            // structure the connect response carried.
            val authMessageRaw = moshi!!.adapter(Any::class.java).toJson(mChatServerConnectResponse?.auth_request)
            webSocket.send(authMessageRaw!!)

            //start to keep the connection alive
            Logger.d("START PINGING..." )
            // Starts the keep-alive loop; if the auth reply has not set CONNECTED by the time this
            // fires, the loop stops without rescheduling.
            mServiceHandler!!.sendEmptyMessageDelayed(WHAT_PING, KEEP_ALIVE_TIME)
        }

        // Receives server frames and also this service's own outgoing JSON, which sendChatMessage
        // echoes back here. Each frame is parsed and routed to a deque, to the online map or to
        // room setup.
        override fun onMessage(webSocket: WebSocket, text: String) {
            var msg = text
            if(TextUtils.isEmpty(msg))
                return

            Logger.d("WEBSOCKET.onMessage() message len:" + msg.length)
            Logger.d("Message string: " + msg)

            try {
                //sometimes the Websocket will send additional info that
                //has a 0 at the end of the message, this is just removed,
                //this info is not in the message you need.
                if(msg[msg.length-1] == 0.toChar()) {
                    msg = msg.substring(0, msg.length - 1)
                }

                // A frame that fails to parse throws JsonDataException or IOException, which the
                // catch blocks below print, dropping that frame.
                val msgObj = moshi!!.adapter(ChatMessage::class.java).nullSafe().fromJson(msg)

                updateChatMessageWithTeamLogoUrls(msgObj)

                if(msgObj!!.isPublicMessage) {

                    // offerLast fails instead of throwing when the deque is full, so the head is
                    // polled until the new message fits, keeping at most 50 entries.
                    while(!publicChatDeQueue!!.offerLast(msgObj))
                        publicChatDeQueue!!.pollFirst()

                    msgObj.timestamp = System.currentTimeMillis()

                    EventBus.getDefault().post(HasPublicMessageAvailableEvent())
                } else if(msgObj.isPrivateMessage) {
                    // Same trim-then-add rule as in initChatRoom; live messages get the receive
                    // time, while logged ones keep their converted server time.
                    if(privateChatDeQueue!!.size == MAX_CHAT_MESSAGES_HISTORY)
                        privateChatDeQueue!!.removeFirst()

                    msgObj.timestamp = System.currentTimeMillis()

                    privateChatDeQueue!!.add(msgObj)

                    EventBus.getDefault().post(HasPrivateMessageAvailableEvent())
                } else if(msgObj.isUserJoinedChatRoom) {
                    Logger.d("USER JOINED CHAT payload: ${msgObj.payload}")

                    setChatUserVisibility(msgObj, true)
                } else if(msgObj.isUserLeftChatRoom) {
                    Logger.d("USER LEFT CHAT payload: ${msgObj.payload}")
                    setChatUserVisibility(msgObj, false)
                } else if(msgObj.isAuthReply) {
                    Logger.d("AUTH REPLY RECEIVED..." )

                    // Set before initChatRoom, so a client reacting to LeagueChatInitializedEvent
                    // already sees isConnected() true and the loaded history.
                    curState!!.set(STATE_CONNECTED)

                    initChatRoom(msgObj)
                    EventBus.getDefault().post(LeagueChatInitializedEvent())
                }
            } catch (ex: JsonDataException) {
                ex.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }

        // Either retries the socket while still CONNECTING or reports a disconnect to the UI.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.d("WEBSOCKET.onDisconnect() code: $code reason: $reason")

            // A close from a socket that has already been replaced is ignored.
            if(webSocket !== this@LeagueChatService.webSocket)
                return

            // Example: a socket that closes before the auth reply retries with the count at 0, 1
            // and 2; the fourth close sees 3 and falls through to DISCONNECTED.
            if(curState!!.get() == STATE_CONNECTING && numWebsocketRetries != MAX_RETRY) {
                numWebsocketRetries++
                reConnect(false)
                return
            }

            curState!!.set(STATE_DISCONNECTED)
            EventBus.getDefault().post(NetworkErrorEvent(NetworkErrorEvent.WEBSOCKET_DISCONNECT))
        }

        // Skipped once already DISCONNECTED, so a failure after a close does not post a second
        // error; only IOException failures change the state.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if(isDisconnected())
                return

            Logger.d("WEBSOCKET.onError -> ${t.message} -> $t")
            EventBus.getDefault().post(NetworkErrorEvent(NetworkErrorEvent.WEBSOCKET_ERROR))

            if(t is IOException)
                curState!!.set(STATE_DISCONNECTED)
        }
    }

    /**
     * Everything the listener, runnable and accessors dereference with !! is created here, before
     * any client can bind and call connect().
     */
    override fun onCreate() {
        super.onCreate()

        Logger.d("onCreate()..." )

        EventBus.getDefault().register(this)

        //linked blocking deques used here so messages can be added/removed from different threads
        publicChatDeQueue = LinkedBlockingDeque(MAX_CHAT_MESSAGES_HISTORY)
        privateChatDeQueue = LinkedBlockingDeque(MAX_CHAT_MESSAGES_HISTORY)

        allUsersVisibility = ConcurrentHashMap()

        userTeamLogoUrls = Collections.synchronizedMap(HashMap())

        // ChatPayloadAdapter is added ahead of the Kotlin reflection factory, which is added last
        // as the fallback for other types.
        moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).add(ChatPayloadAdapter()).build()

        curState = AtomicInteger(STATE_IDLE)
        numPreChatRetries = 0
        numWebsocketRetries = 0

        // A single background looper serialises preconnect attempts, pings and outgoing sends so
        // they never run at the same time.
        val thread = HandlerThread("LeagueChat", THREAD_PRIORITY_BACKGROUND)
        thread.start()

        mServiceLooper = thread.looper
        mServiceHandler = ServiceHandler(thread.looper)
    }

    /**
     * Only fills fromUserTeamLogoUrl when the sender is in the roster map; otherwise the message's
     * value is left as it is.
     */
    private fun updateChatMessageWithTeamLogoUrls(chatMessage: ChatMessage?) {
        if(userTeamLogoUrls!!.containsKey(chatMessage!!.fromId)) {
            chatMessage.fromUserTeamLogoUrl = userTeamLogoUrls!![chatMessage.fromId]
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("onStartCommand - intent is null: ${intent == null} flags: $flags startId: $startId")

        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // the intent passed here may be null.
        return START_STICKY
    }

    /**
     * Stops sending before shutdown: the socket is closed and pending pings are removed before the
     * handler thread's looper quits.
     */
    override fun onDestroy() {
        Logger.d("onDestroy...")

        EventBus.getDefault().unregister(this)

        if (webSocket != null) {
            webSocket!!.close(NORMAL_CLOSURE_STATUS, null)
            curState!!.set(STATE_DISCONNECTED)
        }

        mServiceHandler?.removeMessages(WHAT_PING)

        mServiceLooper?.quit()

        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        Logger.d("onBind..." )
        return mBinder
    }

    /**
     * Runs on the EventBus posting thread; the text is packed into a Bundle and handed to the
     * handler thread so the send happens there.
     */
    @Subscribe
    fun onEvent(event: SendPublicMessageEvent) {
        Logger.d("SendPublicMessageEvent Received -> ${event.msg}")

        val msg = Message.obtain(mServiceHandler, WHAT_MESSAGE)
        val b = Bundle()

        b.putString(BUNDLE_EXTRA_TYPE, MESSAGE_PUBLIC)
        b.putString(BUNDLE_EXTRA_MESSAGE, event.msg)

        msg.data = b

        mServiceHandler!!.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(event: SendPrivateMessageEvent) {
        Logger.d("SendPrivateMessageEvent Received -> ${event.msg}")

        val msg = Message.obtain(mServiceHandler, WHAT_MESSAGE)
        val b = Bundle()

        b.putString(BUNDLE_EXTRA_TYPE, MESSAGE_PRIVATE)
        b.putString(BUNDLE_EXTRA_USERID, event.userId)
        b.putString(BUNDLE_EXTRA_MESSAGE, event.msg)

        msg.data = b

        mServiceHandler!!.sendMessage(msg)
    }

    /**
     * Sends one immediate ping; when connected, that ping also schedules the next one, starting a
     * keep-alive chain.
     */
    @Subscribe
    fun onEvent(event: PingEvent?) {
        mServiceHandler!!.sendEmptyMessage(WHAT_PING)
    }

    /**
     * Lets clients bound in the same process reach this instance to call connect(), reConnect()
     * and the chat accessors.
     */
    inner class LocalBinder : Binder() {
        val service: LeagueChatService
            get() = this@LeagueChatService
    }

    private inner class ServiceHandler(looper: Looper) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Sends a ping only if a network is present and the state is CONNECTED; otherwise the
            // ping loop stops until onOpen or a PingEvent starts it again.
            if (msg.what == WHAT_PING) {
                //verify here that Internet connection is still present
                if (Network.hasNetworkConnection(applicationContext)) {
                    if (curState!!.get() == STATE_CONNECTED) {
                        Logger.d("*** PING ***")
                        webSocket?.send(KEEP_ALIVE_MESSAGE_JSON)

                        //reset for another ping
                        sendEmptyMessageDelayed(WHAT_PING, KEEP_ALIVE_TIME)
                    }
                }
            } else
            if (msg.what == WHAT_MESSAGE) {
                sendChatMessage(msg.data)
            }

            super.handleMessage(msg)
        }

        /**
         * Builds the outgoing JSON, sends it and echoes it to the listener. The message is dropped
         * if no socket exists yet. The sender id comes from the preconnect response's userAuth.
         */
        private fun sendChatMessage(b: Bundle) {
            if(webSocket == null)
                return

            val chatMsg = OutgoingLeagueChatMessage()
            chatMsg.setMessage(b.getString(BUNDLE_EXTRA_MESSAGE))

            chatMsg.from = mChatServerConnectResponse!!.chat_data!!.userAuth!!.id

            when (b.getString(BUNDLE_EXTRA_TYPE)) {
                MESSAGE_PUBLIC -> {
                    chatMsg.event = MESSAGE_PUBLIC
                }
                MESSAGE_PRIVATE -> {
                    chatMsg.event = MESSAGE_PRIVATE
                    // Addresses a private message as user id at the socket domain; for user id u1
                    // and domain d the value is "u1@d".
                    chatMsg.to = String.format(
                        "%s@%s",
                        b.getString(BUNDLE_EXTRA_USERID),
                        mChatServerConnectResponse!!.chat_data!!.socket!!.domain
                    )
                }
            }

            val msg = chatMsg.toJson()

            // The same JSON is then passed to mWebSocketListener.onMessage, so the sent text goes
            // through the normal parsing and deque path.
            webSocket!!.send(msg)

            //send the message back through the listener so it's
            //added to the chat UI
            mWebSocketListener.onMessage(webSocket!!, msg)
        }
    }

    class PingEvent
    class HasPublicMessageAvailableEvent
    class HasPrivateMessageAvailableEvent
    class UserVisibilityChangedEvent(var userId:String?, var visible: Boolean)
    class LeagueChatInitializedEvent

    /**
     * Error kinds posted on EventBus: API_ERROR after preconnect retries run out,
     * WEBSOCKET_DISCONNECT from onClosed and WEBSOCKET_ERROR from onFailure.
     */
    class NetworkErrorEvent(private val error: Int) {
        companion object {
            const val API_ERROR = 0
            const val WEBSOCKET_DISCONNECT = 1
            const val WEBSOCKET_ERROR = 2
        }

        fun isApiError():Boolean {
            return error == API_ERROR
        }

        fun isWebsocketDisconnect():Boolean {
            return error == WEBSOCKET_DISCONNECT
        }

        fun isWebSocketError():Boolean {
            return error == WEBSOCKET_ERROR
        }
    }

    class SendPublicMessageEvent(var msg:String)
    class SendPrivateMessageEvent(var userId:String, var msg:String)

    /**
     * Read-only views for bound clients; the iterators come from LinkedBlockingDeque and are
     * weakly consistent, so they tolerate messages added or trimmed while iterating.
     */
    val numPublicChats: Int
        get() = publicChatDeQueue!!.size

    val publicChats: MutableIterator<ChatMessage>
        get() = publicChatDeQueue!!.iterator()

    /**
     * Descending iterators walk from the newest message to the oldest.
     */
    val publicChatsDescending: MutableIterator<ChatMessage>
        get() = publicChatDeQueue!!.descendingIterator()

    val numPrivateChats: Int
        get() = privateChatDeQueue!!.size

    val privateChats: MutableIterator<ChatMessage>
        get() = privateChatDeQueue!!.iterator()

    val privateChatsDescending: MutableIterator<ChatMessage>
        get() = privateChatDeQueue!!.descendingIterator()

    /**
     * Returns the tail, which is the newest message, or null when the deque is empty.
     */
    val lastPublicChat: ChatMessage?
        get() = if(publicChatDeQueue!!.size > 0) {
            publicChatDeQueue!!.last
        } else {
            null
        }

    val lastPrivateChat: ChatMessage?
        get() = if(privateChatDeQueue!!.size > 0) {
            privateChatDeQueue!!.last
        } else {
            null
        }

    /**
     * Roster from the latest preconnect response; null until one has succeeded.
     */
    fun getUsers(): List<ChatUser>? {
        return mChatServerConnectResponse?.chat_data?.roster?.allUsers
    }

    fun isDisconnected() : Boolean {
        return curState!!.get() == STATE_DISCONNECTED
    }

    fun isConnecting() : Boolean {
        return curState!!.get() == STATE_CONNECTING
    }

    fun isConnected() : Boolean {
        return curState!!.get() == STATE_CONNECTED
    }

    fun isIdle(): Boolean {
        return curState!!.get() == STATE_IDLE
    }

    /**
     * Recovers from API_ERROR by running a full connect() with the stored arguments; otherwise it
     * reopens the socket from the last connect URL. It clears both deques, since the auth reply
     * reloads the logs. It does nothing if no URL is known.
     */
    fun reConnect(clearRetries: Boolean) {
        Logger.d("webSocket reconnect..." )

        if(curState!!.get() == STATE_API_ERROR) {
            connect(mAccessToken, mSport, mLeagueId, mTeamId)
            return
        }

        val connectUrl = mChatServerConnectResponse?.chat_data?.socket?.getConnectUrl()
        if(connectUrl == null)
            return

        curState!!.set(STATE_CONNECTING)

        publicChatDeQueue!!.clear()
        privateChatDeQueue!!.clear()

        // Callers outside onClosed pass true to allow a fresh set of retries; onClosed passes
        // false so its retries keep counting toward MAX_RETRY.
        if(clearRetries) {
            numWebsocketRetries = 0
        }

        webSocket?.close(NORMAL_CLOSURE_STATUS, null)

        val request: Request = Request.Builder()
            .url(connectUrl)
            .build()
        webSocket = okhttpClient.newWebSocket(request, mWebSocketListener)
    }

    /**
     * Starts or restarts the chat for a sport, league and team. Example: calling it again with the
     * same three values while CONNECTED is a no-op, whereas any changed value, or an IDLE or
     * API_ERROR state, tears down the socket, resets data and posts a new preconnect.
     */
    fun connect(accessToken: String?,
                sport: String?,
                leagueId: String?,
                teamId: String?) {
        //only wipe out data if the sport, league id or team id has changed,
        //or the chat is idle or failed on the API
        if(sport == this.mSport &&
            leagueId == this.mLeagueId &&
            teamId == this.mTeamId &&
            !isIdle() &&
            curState!!.get() != STATE_API_ERROR) {
            return
        }

        this.mAccessToken = accessToken
        this.mSport = sport
        this.mLeagueId = leagueId
        this.mTeamId = teamId

        //close this webSocket connection, 1000 is a normal closure
        webSocket?.close(NORMAL_CLOSURE_STATUS, null)
        webSocket = null

        // Cancels a queued preconnect retry and pending pings from the previous session so they
        // cannot act on the new one.
        mServiceHandler!!.removeCallbacks(mChatPreconnect)
        mServiceHandler!!.removeMessages(WHAT_PING)

        Logger.d("connect() -> mSport: %s league id: %s team id: %s",
            this.mSport, this.mLeagueId, this.mTeamId)

        resetData()

        mServiceHandler!!.post(mChatPreconnect)
    }

    /**
     * Returns the service to STATE_IDLE with no messages, roster data or retry counts; the
     * preconnect that follows sets CONNECTING.
     */
    private fun resetData() {
        publicChatDeQueue!!.clear()
        privateChatDeQueue!!.clear()

        allUsersVisibility!!.clear()
        userTeamLogoUrls!!.clear()

        curState!!.set(STATE_IDLE)

        numPreChatRetries = 0
        numWebsocketRetries = 0
    }

    class OutgoingMessageAttrib {
        var s = "a" //always send "a"
        var t = "l" //always send l for league
    }

    class OutgoingMessagePayload {
        var body: String? = null
        var attrib:OutgoingMessageAttrib = OutgoingMessageAttrib()
    }

    /**
     * Serialised as type "message" with to, from, event and a payload holding the body and the
     * fixed attrib values.
     */
    class OutgoingLeagueChatMessage {
        var type:String = "message"

        /**
         * Empty or null values are ignored, so the field keeps its previous value (null by
         * default); the setters below follow the same rule.
         */
        fun setMessage(value:String?) {
            if(TextUtils.isEmpty(value))
                return
            payload.body = value
        }

        var to:String? = null
            set(value) {
                if(TextUtils.isEmpty(value))
                    return
                field = value
            }

        var from:String? = null
            set(value) {
                if(TextUtils.isEmpty(value))
                    return
                field = value
            }

        var event: String? = null
            set(value) {
                if(TextUtils.isEmpty(value))
                    return
                field = value
            }

        var payload:OutgoingMessagePayload = OutgoingMessagePayload()

        /**
         * Builds a new Moshi instance on each call; with Moshi's defaults, properties that are
         * still null are left out of the JSON.
         */
        fun toJson(): String {
            return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(OutgoingLeagueChatMessage::class.java).toJson(this)
        }
    }
}
