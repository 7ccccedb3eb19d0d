/*
 * Runs a bound Android service that connects to a draft-room chat over a WebSocket and keeps
 * recent public and private messages in bounded in-memory deques. A call to connect posts a
 * pre-connect runnable to a background handler thread. That runnable fetches connection info and
 * the roster through chatClientV2, then opens the socket with mWebSocketListener. On open, the
 * listener sends the domain token and auth request and then parses every incoming frame into a
 * ChatMessage. On the auth reply it marks the service connected and loads the history logs.
 * Outgoing text arrives as EventBus events that become handler messages, so sends, pings and
 * pre-connect retries run one at a time on that thread, while curState tracks progress for the is*
 * properties.
 */
package com.renvivex.sports.fantasy.services.draftroom

import android.app.Service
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
import com.renvivex.sports.fantasy.data.adapters.ChatPayloadAdapter
import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.model.chat.ChatServerConnectResponse
import com.renvivex.sports.fantasy.model.chat.ChatUser
import com.renvivex.sports.fantasy.repository.ChatClientV2
import com.renvivex.sports.fantasy.services.LeagueChatService
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.Network
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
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

/**
 * Clients bind through LocalBinder to read the queues and the state, and otherwise talk to the
 * service through the EventBus events declared and subscribed below.
 */
@AndroidEntryPoint(Service::class)
class DraftChatService : Hilt_DraftChatService() {
    class SendPublicMessageEvent(var msg: String)

    class SendPrivateMessageEvent(var userId: String, var msg: String)

    class HasPublicMessageAvailableEvent
    class HasPrivateMessageAvailableEvent(val fromUserId: String?)

    class DraftChatInitializedEvent

    class UserVisibilityChangedEvent(var userId: String?, var visible: Boolean)

    /**
     * Carries one of the three companion codes, and each check compares against exactly one of
     * them, so a code outside 0..2 makes all three checks false.
     */
    class NetworkErrorEvent(private val error: Int) {

        fun isApiError(): Boolean {
            return error == API_ERROR
        }

        fun isWebsocketDisconnect(): Boolean {
            return error == WEBSOCKET_DISCONNECT
        }

        val isWebSocketError: Boolean
            get() = error == WEBSOCKET_ERROR

        companion object {
            const val API_ERROR = 0
            const val WEBSOCKET_DISCONNECT = 1
            const val WEBSOCKET_ERROR = 2
        }
    }

    /**
     * Built in onCreate with ChatPayloadAdapter added; it parses incoming frames and serializes
     * auth_request, and stays null until onCreate runs.
     */
    var moshi: Moshi? = null
    /**
     * Assigned by the pre-connect runnable. reConnect reuses its socket URL, and outgoing sends
     * read the user id and socket domain from it.
     */
    var mChatServerConnectResponse: ChatServerConnectResponse? = null
    var publicChatQueue: BlockingDeque<ChatMessage>? = null
    var privateChatQueue: BlockingDeque<ChatMessage>? = null
    /**
     * Maps roster user ids to whether they are in the room now. Pre-connect seeds every id as
     * false, and join/leave messages and the auth reply roster flip them.
     */
    var allUsersVisibility: ConcurrentMap<String, Boolean>? = null
    private var userTeamLogoUrls: MutableMap<String?, String?>? = null
    /**
     * Holds one of the STATE_* constants. It is written from the handler thread, from OkHttp
     * listener callbacks and from public methods.
     */
    var curState: AtomicInteger? = null
    /**
     * Counts pre-connect retries up to MAX_RETRY and is reset by resetData.
     */
    private var numPreChatRetries = 0
    /**
     * Counts socket reopen attempts made by onClosed while still connecting; resetData and
     * reConnect(true) reset it.
     */
    private var numWebsocketRetries = 0
    /**
     * The current socket. onClosed ignores callbacks from any other instance, so replacing or
     * nulling this field detaches the old socket's close events.
     */
    private var webSocket: WebSocket? = null
    private var mSport: String? = null
    private var mLeagueId: String? = null
    @Inject
    lateinit var chatClientV2: ChatClientV2
    private var mAccessToken: String? = null
    /**
     * One client serves every socket this service opens, with a 60-second connect timeout.
     */
    private val okhttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

    class OutgoingMessagePayload {
        var attrib: OutgoingMessageAttrib = OutgoingMessageAttrib()
        var body: String? = null

    }

    /**
     * These default attribute values are serialized as they stand.
     */
    class OutgoingMessageAttrib {
        var s: String = "a"
        var t: String = "d"
    }

    /**
     * toJson serializes this field by field. The three setters below drop null or empty values, so
     * a public message keeps to as null and an empty id never overwrites an earlier value.
     */
    class OutgoingChatMessage {
        var type: String = "message"
        var to: String? = null
            set(value) {
                if (TextUtils.isEmpty(value)) {
                    return
                } else {
                    field = value
                }
            }
        var from: String? = null
            set(value) {
                if (TextUtils.isEmpty(value)) {
                    return
                } else {
                    field = value
                }
            }
        var event: String? = null
            set(value) {
                if (TextUtils.isEmpty(value)) {
                    return
                } else {
                    field = value
                }
            }
        var payload: OutgoingMessagePayload = OutgoingMessagePayload()

        /**
         * A null or empty message leaves body null rather than an empty string.
         */
        fun setMessage(message: String?) {
            if (TextUtils.isEmpty(message)) {
                return
            }
            payload.body = message
        }

        /**
         * Builds a new Moshi with the reflective Kotlin factory on every call.
         */
        fun toJson(): String {
            val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            val adapter = moshi.adapter(OutgoingChatMessage::class.java)
            return adapter.toJson(this)
        }
    }

    private var WHAT_PING = 0
    private val WHAT_MESSAGE = 1

    private var mServiceHandler: ServiceHandler? = null
    private var mServiceLooper: Looper? = null
// handles ping and sending
// messages to WebSocket

    private inner class ServiceHandler(looper: Looper) : Handler(looper) {

        /**
         * A ping re-arms itself every KEEP_ALIVE_TIME only while the network is up and the state
         * is STATE_CONNECTED. Once either check fails, the chain stops until onOpen or a PingEvent
         * sends WHAT_PING again.
         */
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_PING) {
                if (Network.hasNetworkConnection(applicationContext) && curState!!.get() == STATE_CONNECTED) {
                    Logger.d("*** PING ***")
                    webSocket?.send(KEEP_ALIVE_MESSAGE_JSON)
                    sendEmptyMessageDelayed(WHAT_PING, KEEP_ALIVE_TIME)
                }
            } else if (msg.what == WHAT_MESSAGE) {
                val data = msg.data
                sendChatMessage(data)
            }
            super.handleMessage(msg)
        }

        /**
         * Returns without sending when no socket exists, for example right after connect nulls it.
         * An unrecognised type leaves event null and the message is still sent.
         */
        private fun sendChatMessage(data: Bundle) {
            if (webSocket == null) {
                return
            }
            val message = OutgoingChatMessage()
            message.setMessage(data.getString(BUNDLE_EXTRA_MESSAGE))
            message.from = mChatServerConnectResponse!!.chat_data!!.userAuth!!.id
            val type = data.getString(BUNDLE_EXTRA_TYPE)
            if (type == MESSAGE_PUBLIC) {
                message.event = MESSAGE_PUBLIC
            } else if (type == MESSAGE_PRIVATE) {
                message.event = MESSAGE_PRIVATE
                // The recipient is the user id joined to the socket domain, so user id 42 with
                // domain d gives "42@d".
                val to = String.format("%s@%s", data.getString(BUNDLE_EXTRA_USERID), mChatServerConnectResponse!!.chat_data!!.socket!!.domain)
                message.to = to
            }
            val msgJson = message.toJson()
            // The same JSON is fed back through onMessage, so a sent message is parsed, queued and
            // announced the same way as a frame from the server.
            webSocket!!.send(msgJson)
            // simulate onMessage for sent messages
            mWebSocketListener.onMessage(webSocket!!, msgJson)
        }
    }

    // preconnect to chat room
    var mChatPreconnect: Runnable = object : Runnable {
        // Runs on the handler thread because getConnectionInfo blocks. Any exception, including a
        // null roster, user list or URL hit by the !! operators, lands in the catch and triggers a
        // retry.
        override fun run() {
            curState!!.set(STATE_CONNECTING)
            try {
                // Only the first component of the returned value is kept.
                mChatServerConnectResponse = chatClientV2.getConnectionInfo(mSport, mLeagueId, "draft").component1()
                // A missing response, chat_data or socket counts as a failure and is retried.
                if (mChatServerConnectResponse == null || mChatServerConnectResponse!!.chat_data == null || mChatServerConnectResponse!!.chat_data!!.socket == null) {
                    Logger.d("CHAT PRE-CONNECT ERROR - null response")
                    retryPreConnect()
                } else {
                    Logger.d("CHAT PRE-CONNECT FINISHED -> " + mChatServerConnectResponse!!.chat_data!!.socket!!.getConnectUrl())
                    // Every roster user starts as not visible until the auth reply or a join
                    // message marks them. Logo URLs are cached here so incoming messages can be
                    // tagged with the sender's logo.
                    for (user in mChatServerConnectResponse!!.chat_data!!.roster!!.allUsers!!) {
                        Logger.d("roster user id: " + user.id + " silenced: " + user.isSilenced)
                        allUsersVisibility!!.put(user.id, false)
                        userTeamLogoUrls!!.put(user.id, user.logo)
                    }
                    val url = mChatServerConnectResponse!!.chat_data!!.socket!!.getConnectUrl()
                    val request = Request.Builder()
                            .url(url!!)
                            .build()
                    // The handshake continues asynchronously in mWebSocketListener.onOpen.
                    webSocket = okhttpClient.newWebSocket(request, mWebSocketListener)
                    // initiate WebSocket connection
                }
            } catch (e: Exception) {
                Logger.d("CHAT PRE-CONNECT ERROR -> " + e.message)
                retryPreConnect()
            }
        }

        // Each retry posts straight back to the handler with no delay. With MAX_RETRY 3 the
        // runnable runs at most four times: at counts 0, 1 and 2 it increments and reposts, and at
        // count 3 it sets STATE_API_ERROR and posts API_ERROR. connect and reConnect both treat
        // that state as a cue to start over.
        private fun retryPreConnect() {
            Logger.d("CHAT PRE-CONNECT RETRY: $numPreChatRetries")
            if (numPreChatRetries == MAX_RETRY) {
                curState!!.set(STATE_API_ERROR)
                EventBus.getDefault().post(NetworkErrorEvent(NetworkErrorEvent.API_ERROR))
            } else {
                ++numPreChatRetries
                mServiceHandler!!.post(this)
            }
        }

    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.d("onBind...")
        return mBinder
    }

    private val mBinder: IBinder = LocalBinder()

    /**
     * Class for clients to access.
     */
    inner class LocalBinder : Binder() {
        val service: DraftChatService
            get() =// Return this instance of DraftChatService so clients can call public methods
                this@DraftChatService
    }

    /**
     * Every object that later code dereferences with !! is created here, so no public method works
     * before onCreate. Both deques are bounded at MAX_CHAT_MESSAGES_HISTORY, and the thread is
     * started before a handler is built on its looper.
     */
    override fun onCreate() {
        super.onCreate()
        Logger.d("onCreate()...")
        EventBus.getDefault().register(this)
        publicChatQueue = LinkedBlockingDeque(MAX_CHAT_MESSAGES_HISTORY)
        privateChatQueue = LinkedBlockingDeque(MAX_CHAT_MESSAGES_HISTORY)
        allUsersVisibility = ConcurrentHashMap()
        userTeamLogoUrls = HashMap()
        moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .add(ChatPayloadAdapter())
                .build()
        curState = AtomicInteger(STATE_IDLE)
        numPreChatRetries = 0
        numWebsocketRetries = 0
        val thread = HandlerThread("DraftChat", Process.THREAD_PRIORITY_BACKGROUND)
        thread.start()
        mServiceLooper = thread.looper
        mServiceHandler = ServiceHandler(thread.looper)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("onStartCommand - intent is null: " + (intent == null) + " flags: " + flags + " startId: " + startId)

        // If we get killed, after returning from here, restart
        return Service.START_STICKY
    }

    /**
     * Unregistering first stops new send events from reaching a handler whose looper is about to
     * quit. Setting STATE_DISCONNECTED makes a later onFailure for this socket return early.
     */
    override fun onDestroy() {
        Logger.d("onDestroy...")
        EventBus.getDefault().unregister(this)
        if (webSocket != null) {
            webSocket!!.close(NORMAL_CLOSURE_STATUS, null)
            curState!!.set(STATE_DISCONNECTED)
        }
        if (mServiceHandler != null) {
            mServiceHandler!!.removeMessages(WHAT_PING)
        }
        if (mServiceLooper != null) {
            mServiceLooper!!.quit()
        }
        super.onDestroy()
    }


    /*
    Events section
    */
    @Subscribe
    fun onEvent(event: SendPublicMessageEvent) {
        // EventBus may deliver this on any thread. Packing the text into a Bundle for the handler
        // orders the send with pings and pre-connect work.
        Logger.d("SendPublicMessageEvent Received -> " + event.msg)
        val msg = Message.obtain(mServiceHandler, WHAT_MESSAGE)
        val data = Bundle()
        data.putString(BUNDLE_EXTRA_TYPE, MESSAGE_PUBLIC)
        data.putString(BUNDLE_EXTRA_MESSAGE, event.msg)
        msg.data = data
        mServiceHandler!!.sendMessage(msg)
    }

    /**
     * Same path as the public send, plus the recipient id that sendChatMessage turns into an
     * address.
     */
    @Subscribe
    fun onEvent(event: SendPrivateMessageEvent) {
        Logger.d("SendPrivateMessageEvent Received -> " + event.msg)
        val msg = Message.obtain(mServiceHandler, WHAT_MESSAGE)
        val data = Bundle()
        data.putString(BUNDLE_EXTRA_TYPE, MESSAGE_PRIVATE)
        data.putString(BUNDLE_EXTRA_USERID, event.userId)
        data.putString(BUNDLE_EXTRA_MESSAGE, event.msg)
        msg.data = data
        mServiceHandler!!.sendMessage(msg)
    }

    /**
     * Restarts the ping chain, although the handler drops the ping unless the service is connected
     * and the network is up.
     */
    @Subscribe
    fun onEvent(event: LeagueChatService.PingEvent?) {
        mServiceHandler!!.sendEmptyMessage(WHAT_PING)
    }

    /*
    External access methods section
    */
    val numPublicChats: Int
        get() = publicChatQueue!!.size

    /**
     * Iterators of LinkedBlockingDeque are weakly consistent, so callers may iterate while the
     * listener adds or evicts messages. Ascending order runs oldest first, and the descending
     * variants run newest first.
     */
    fun getPublicChats(): Iterator<ChatMessage> {
        return publicChatQueue!!.iterator()
    }

    fun getPublicChatsDescending(): Iterator<ChatMessage> {
        return publicChatQueue!!.descendingIterator()
    }

    val numPrivateChats: Int
        get() = privateChatQueue!!.size

    fun getPrivateChats(): Iterator<ChatMessage> {
        return privateChatQueue!!.iterator()
    }

    fun getPrivateChatsDescending(): Iterator<ChatMessage> {
        return privateChatQueue!!.descendingIterator()
    }

    val lastPublicChat: ChatMessage?
        get() = if (publicChatQueue!!.size > 0) publicChatQueue!!.last else null

    val lastPrivateChat: ChatMessage?
        get() = if (privateChatQueue!!.size > 0) privateChatQueue!!.last else null

    /**
     * Null until a pre-connect response with a roster is stored; resetData does not clear it, so
     * it holds the most recent response's users.
     */
    val users: List<ChatUser>?
        get() = if (mChatServerConnectResponse == null || mChatServerConnectResponse!!.chat_data == null || mChatServerConnectResponse!!.chat_data!!.roster == null) null else mChatServerConnectResponse!!.chat_data!!.roster!!.allUsers

    val isDisconnected: Boolean
        get() = curState!!.get() == STATE_DISCONNECTED

    val isConnecting: Boolean
        get() = curState!!.get() == STATE_CONNECTING

    fun isConnected(): Boolean {
        return curState!!.get() == STATE_CONNECTED
    }

    val isIdle: Boolean
        get() = curState!!.get() == STATE_IDLE

    // reconnect to the chat room
    fun reConnect(clearRetries: Boolean) {
        // In STATE_API_ERROR this restarts the whole pre-connect through connect, which always
        // proceeds in that state. Otherwise it reopens the stored socket URL without fetching
        // connection info again. Queues are cleared because the auth reply on the new socket
        // reloads the history. Passing false keeps the retry count, which caps onClosed's
        // automatic reopens.
        Logger.d("webSocket reconnect...")
        if (curState!!.get() == STATE_API_ERROR) {
            connect(mAccessToken, mSport, mLeagueId)
            return
        }
        publicChatQueue!!.clear()
        privateChatQueue!!.clear()
        if (clearRetries) {
            numWebsocketRetries = 0
        }

        // no connection info yet: tear down any existing socket and mark as disconnected
        if (mChatServerConnectResponse == null) {
            tearDownWebSocket()
            curState!!.set(STATE_DISCONNECTED)
            return
        }
        // Marking CONNECTING before opening lets onClosed retry if the new socket closes before
        // the auth reply.
        curState!!.set(STATE_CONNECTING)
        val url = mChatServerConnectResponse!!.chat_data!!.socket!!.getConnectUrl()
        tearDownWebSocket()
        val request = Request.Builder()
                .url(url!!)
                .build()
        webSocket = okhttpClient.newWebSocket(request, mWebSocketListener)
    }

    private fun tearDownWebSocket() {
        webSocket?.close(NORMAL_CLOSURE_STATUS, null)
    }

    /**
     * Acts only when the sport or league changes or the state is idle or API error, so repeated
     * calls for the same league while connecting or connected do nothing. Nulling the socket
     * detaches its close callback and makes sends no-ops until pre-connect opens a new one.
     * Removing queued pre-connect and ping work keeps stale runs from touching the reset data.
     */
    fun connect(accessToken: String?, sport: String?, leagueId: String?) {
        if (sport != mSport || leagueId != mLeagueId || isIdle || curState!!.get() == STATE_API_ERROR) {
            mAccessToken = accessToken
            mSport = sport
            mLeagueId = leagueId

            tearDownWebSocket()
            webSocket = null
            mServiceHandler!!.removeCallbacks(mChatPreconnect)
            mServiceHandler!!.removeMessages(WHAT_PING)
            Logger.d("connect() -> mSport: " + mSport + " league id: " + mLeagueId)
            resetData()
            mServiceHandler!!.post(mChatPreconnect) // send request to pre-connect
        }
    }

    /**
     * Returns to STATE_IDLE and zeroes both retry counters, but leaves mChatServerConnectResponse
     * until the next pre-connect replaces it.
     */
    private fun resetData() {
        publicChatQueue!!.clear()
        privateChatQueue!!.clear()
        allUsersVisibility!!.clear()
        userTeamLogoUrls!!.clear()
        curState!!.set(STATE_IDLE)
        numPreChatRetries = 0
        numWebsocketRetries = 0
    }

    var mWebSocketListener: WebSocketListener = object : WebSocketListener() {
        // The domain token goes first, then the serialized auth_request. The state stays
        // CONNECTING until the auth reply reaches onMessage.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Connection established
            Logger.d("WEBSOCKET.onConnect()...")

            // Send initial messages.
            webSocket.send(mChatServerConnectResponse!!.chat_data!!.socket!!.domainToken!!)
            webSocket.send(moshi!!.adapter(Any::class.java).toJson(mChatServerConnectResponse!!.auth_request))

            // ping the server every 54 seconds
            Logger.d("START PINGING...")
            mServiceHandler!!.sendEmptyMessageDelayed(WHAT_PING, KEEP_ALIVE_TIME)
        }

        // Handles both server frames and the locally echoed sends from sendChatMessage; the empty
        // check also guards the last-character index below.
        override fun onMessage(webSocket: WebSocket, message: String) {
            if (TextUtils.isEmpty(message)) {
                return
            }
            Logger.d("WEBSOCKET.onMessage() message len:" + message.length)
            Logger.d("Message string: $message")
            var msgFromServer = message

            //remove trailing ctrl-@ char
            if (msgFromServer[msgFromServer.length - 1].toInt() == 0) {
                // Removes only one trailing zero character, so "{}" followed by one such character
                // becomes "{}".
                msgFromServer = msgFromServer.substring(0, msgFromServer.length - 1)
            }
            try {
                // Malformed JSON raises one of the exceptions caught below, and that frame is
                // dropped.
                val item = moshi!!.adapter(ChatMessage::class.java).nullSafe().fromJson(msgFromServer)
                updateChatMessageWithTeamLogoUrls(item)
                // Kinds are tested in this order, so a message matching several flags is handled
                // as the first match, and a message matching none is ignored.
                if (item!!.isPublicMessage) {

                    // queue public chats
                    while (!publicChatQueue!!.offerLast(item)) {
                        // offerLast fails while the deque holds MAX_CHAT_MESSAGES_HISTORY entries,
                        // so the oldest are polled until it fits; the 51st message evicts the
                        // first.
                        publicChatQueue!!.pollFirst()
                    }
                    // Live messages get the local receipt time in milliseconds, while history logs
                    // convert server seconds.
                    item.timestamp = System.currentTimeMillis()
                    EventBus.getDefault().post(HasPublicMessageAvailableEvent())
                } else if (item.isPrivateMessage) {
                    // The same cap is applied by hand: at 50 entries the oldest is removed before
                    // the add.
                    if (privateChatQueue!!.size == MAX_CHAT_MESSAGES_HISTORY) {
                        privateChatQueue!!.removeFirst()
                    }
                    item.timestamp = System.currentTimeMillis()
                    privateChatQueue!!.add(item)
                    EventBus.getDefault().post(HasPrivateMessageAvailableEvent(item.fromId))
                } else if (item.isUserJoinedChatRoom) {
                    Logger.d("USER JOINED CHAT payload: %s", item.payload)
                    setChatUserVisibility(item, true)
                } else if (item.isUserLeftChatRoom) {
                    Logger.d("USER LEFT CHAT payload: %s", item.payload)
                    setChatUserVisibility(item, false)
                } else if (item.isAuthReply) {
                    Logger.d("AUTH REPLY RECEIVED...")
                    // The service counts as connected only from here. A ping that fires before
                    // this point ends the ping chain, because the handler re-arms only while
                    // connected.
                    curState!!.set(STATE_CONNECTED)
                    initChatRoom(item)
                    EventBus.getDefault().post(DraftChatInitializedEvent())
                }
            } catch (ignored: JsonDataException) {
                ignored.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Unlike initChatRoom, this also adds ids missing from the pre-connect roster. A message
        // without a payload user id changes nothing and posts no event.
        private fun setChatUserVisibility(item: ChatMessage, visibility: Boolean) {
            if (item.payload != null && item.payload!!.chatUser != null && item.payload!!.chatUser!!.id != null) {
                val id = item.payload!!.chatUser!!.id
                if (allUsersVisibility!!.containsKey(id!!)) {
                    allUsersVisibility!!.replace(id, visibility)
                } else {
                    allUsersVisibility!!.put(id, visibility)
                }
                EventBus.getDefault().post(UserVisibilityChangedEvent(id, visibility))
            }
        }

        // Only users already known from pre-connect are marked visible. Each log is walked from
        // its last index down to zero, so the list's final entry is queued first and its first
        // entry ends up newest. Log timestamps arrive in seconds and are converted, so 90 becomes
        // 90000 ms. The cap keeps the entries added last.
        private fun initChatRoom(item: ChatMessage) {
            Logger.d("initChatRoom...")
            for (user in item.payload!!.roster!!) {
                Logger.d("user id: " + user.id + " token: " + user.token + " connection time: " + user.connectionTime)
                if (allUsersVisibility!!.containsKey(user.id)) {
                    allUsersVisibility!!.replace(user.id, true)
                }
            }
            if (item.payload!!.logs == null) {
                return
            }
            if (item.payload!!.logs!!.public_logs != null) {
                val logs = item.payload!!.logs!!.public_logs
                Logger.d("public log # msg: ${logs!!.size}")
                for (i in logs!!.size - 1 downTo 0) {
                    val msg = logs[i]
                    updateChatMessageWithTeamLogoUrls(msg!!)
                    msg.timestamp = TimeUnit.SECONDS.toMillis(msg.timestamp)
                    if (publicChatQueue!!.size == MAX_CHAT_MESSAGES_HISTORY) {
                        publicChatQueue!!.removeFirst()
                    }
                    publicChatQueue!!.add(msg)
                }
            }
            if (item.payload!!.logs!!.private_logs != null) {
                val logs = item.payload!!.logs!!.private_logs
                Logger.d("private log # msg: " + logs!!.size)
                for (i in logs!!.size - 1 downTo 0) {
                    val msg = logs[i]
                    updateChatMessageWithTeamLogoUrls(msg!!)
                    msg.timestamp = TimeUnit.SECONDS.toMillis(msg.timestamp)
                    if (privateChatQueue!!.size == MAX_CHAT_MESSAGES_HISTORY) {
                        privateChatQueue!!.removeFirst()
                    }
                    privateChatQueue!!.add(msg)
                }
            }
        }

        // Reopens only while still CONNECTING, that is, after a close that came before the auth
        // reply. With MAX_RETRY 3, the closes at counts 0, 1 and 2 increment and call
        // reConnect(false), and the fourth close sets DISCONNECTED. In that branch, a close code
        // other than the normal one posts WEBSOCKET_DISCONNECT.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.d("WEBSOCKET.onDisconnect() code: $code reason: $reason")
            // Ignores closes from a socket that has since been replaced or nulled, so they cannot
            // change the state of the newer connection.
            if (webSocket !== this@DraftChatService.webSocket) {
                return
            }
            if (curState!!.get() == STATE_CONNECTING && numWebsocketRetries != MAX_RETRY) {
                ++numWebsocketRetries
                reConnect(false)
            } else {
                curState!!.set(STATE_DISCONNECTED)
                if (code != NORMAL_CLOSURE_STATUS) {
                    EventBus.getDefault().post(NetworkErrorEvent(NetworkErrorEvent.WEBSOCKET_DISCONNECT))
                }
            }
        }

        // Returns early once disconnected, for example after onDestroy or an earlier IO failure.
        // Only an IOException sets STATE_DISCONNECTED; any other throwable posts the error and
        // leaves the state as it is.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (isDisconnected) {
                return
            }
            Logger.d("WEBSOCKET.onError -> " + t.message + " -> " + t)
            EventBus.getDefault().post(NetworkErrorEvent(NetworkErrorEvent.WEBSOCKET_ERROR))
            if (t is IOException) {
                curState!!.set(STATE_DISCONNECTED)
            }
        }
    }

    /**
     * Sets the sender's logo only when fromId appears in the cache filled during pre-connect;
     * otherwise the message is left unchanged.
     */
    private fun updateChatMessageWithTeamLogoUrls(item: ChatMessage?) {
        if (userTeamLogoUrls!!.containsKey(item!!.fromId))
            item.fromUserTeamLogoUrl = userTeamLogoUrls!![item.fromId]
    }

    companion object {

        /**
         * The delay between pings, in milliseconds.
         */
        private const val KEEP_ALIVE_TIME = 54000L

        /**
         * The standard WebSocket normal-closure code; a close carrying it posts no disconnect
         * error in onClosed.
         */
        private const val NORMAL_CLOSURE_STATUS = 1000

        const val MESSAGE_PUBLIC = "public"
        const val MESSAGE_PRIVATE = "private"

        const val BUNDLE_EXTRA_TYPE = "type"
        const val BUNDLE_EXTRA_USERID = "userId"
        const val BUNDLE_EXTRA_MESSAGE = "msg"

        private const val KEEP_ALIVE_MESSAGE_JSON = "{\"type\":\"keepalive\"}"

        /**
         * A single cap shared by pre-connect retries and socket reopen retries.
         */
        private const val MAX_RETRY = 3
        /**
         * Capacity of each deque and the limit on history kept from the logs.
         */
        private const val MAX_CHAT_MESSAGES_HISTORY = 50

        /**
         * The values held by curState and compared by the is* properties.
         */
        const val STATE_IDLE = 0
        const val STATE_DISCONNECTED = 1
        const val STATE_CONNECTING = 2
        const val STATE_CONNECTED = 3
        const val STATE_API_ERROR = 4

        const val PUBLIC_ACTIVE_THREAD_ID = "_public"
    }
}
