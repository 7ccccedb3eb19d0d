/*
 * Sits between the bound LeagueChatService and the chat pages: service callbacks and EventBus
 * events fill one shared ChatRoster and reach every registered consumer, and a consumer that
 * registers late is caught up at once with the roster, the current status and, if connected, the
 * messages. Outgoing messages go back over EventBus rather than through the binder. Page switches
 * and private-target picks report the active thread to the server through ChatViewModel. Binding
 * and EventBus registration both run from onStart to onStop.
 */
package com.renvivex.sports.fantasy.ui.chat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueChatBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.UpdateActiveThreadRequest
import com.renvivex.sports.fantasy.services.LeagueChatService
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * League chat of one league: a public page and a private page. It binds LeagueChatService and is
 * the Chat.Producer of its pages, handing them the roster, the messages and the connection status,
 * and sending what they post.
 *
 * Intent extra: Constants.EXTRA_MY_FANTASY_TEAM, the user's team in the league.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LeagueChatActivity : Hilt_LeagueChatActivity(), Chat.Producer {

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    private lateinit var binding: ActivityLeagueChatBinding
    private val chatViewModel: ChatViewModel by viewModels()

    private var myFantasyTeam: MyFantasyTeam? = null
    private var mChatService: LeagueChatService? = null
    private var mChatServiceBound = false
    /**
     * Last known status, replayed to each consumer as it registers.
     */
    private var mConnectionStatus = Chat.STATUS_CHANGED_CONNECTING

    /**
     * One roster shared by reference with every consumer and selector, so updates made here need
     * no re-delivery.
     */
    private val mChatRoster = ChatRoster()
    /**
     * Linked sets ignore a second registration of the same consumer and deliver in registration
     * order.
     */
    private val mPublicConsumers = LinkedHashSet<Chat.Consumer>()
    private val mPrivateConsumers = LinkedHashSet<Chat.PrivateChatConsumer>()
    private val mChatUserSelectors = LinkedHashSet<Chat.ChatUserSelector>()
    /**
     * Chat user id of the chosen private partner; null until one is picked, and until then the
     * private page sends no active-thread update.
     */
    private var mPrivateChatTarget: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeagueChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is missing; sport, league and team ids then go out as null.
        myFantasyTeam = intent.getParcelableExtra(Constants.EXTRA_MY_FANTASY_TEAM)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = myFantasyTeam?.leagueName
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.viewPager.adapter = ChatPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == PAGE_PUBLIC) R.string.league_chat_public_chat else R.string.league_chat_private_chat)
        }.attach()
        // Each page switch reports the active thread: the public thread id on the public page, the
        // chosen member on the private page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == PAGE_PUBLIC) {
                    updateActiveThread(LeagueChatService.PUBLIC_ACTIVE_THREAD_ID)
                } else if (mPrivateChatTarget != null) {
                    updateActiveThread(mPrivateChatTarget)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // bindService returns false if binding fails; the flag keeps onStop from unbinding a
        // connection that never formed.
        mChatServiceBound = bindService(Intent(this, LeagueChatService::class.java), mChatServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        if (mChatServiceBound) {
            unbindService(mChatServiceConnection)
            mChatServiceBound = false
            // Clearing the reference makes every helper that needs the service return early until
            // the next bind.
            mChatService = null
        }
        super.onStop()
    }

    private val mChatServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val chatService = (service as LeagueChatService.LocalBinder).service
            mChatService = chatService
            mChatServiceBound = true
            // Connect is called on every bind, that is on every start of the activity.
            chatService.connect(
                fantasySharedPref.accessToken,
                myFantasyTeam?.sport,
                myFantasyTeam?.leagueId,
                myFantasyTeam?.teamId
            )
            // An already connected service is set up at once; otherwise setup waits for
            // LeagueChatInitializedEvent.
            if (chatService.isConnected()) {
                onChatInitialized()
            } else {
                setConnectionStatus(Chat.STATUS_CHANGED_CONNECTING)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mChatService = null
        }
    }

    private fun onChatInitialized() {
        val chatService = mChatService ?: return
        // Users are added first, then the service's visibility map is laid over them.
        mChatRoster.addChatUsers(chatService.getUsers())
        chatService.allUsersVisibility?.forEach { (userId, visible) ->
            mChatRoster.changeVisibilityForUser(userId, visible)
        }
        setConnectionStatus(Chat.STATUS_CHANGED_CONNECTED)
        updatePublicChats()
        updatePrivateChats()
    }

    private fun setConnectionStatus(status: Int) {
        mConnectionStatus = status
        // Iterating a copy lets a consumer register or unregister from inside the callback without
        // a ConcurrentModificationException.
        for (consumer in mPublicConsumers.toList()) consumer.connectionStatusChanged(status)
        for (consumer in mPrivateConsumers.toList()) consumer.connectionStatusChanged(status)
    }

    private fun updatePublicChats() {
        val chatService = mChatService ?: return
        for (consumer in mPublicConsumers.toList()) consumer.updateChatMessages(chatService.publicChats)
    }

    private fun updatePrivateChats() {
        val chatService = mChatService ?: return
        for (consumer in mPrivateConsumers.toList()) consumer.updateChatMessages(chatService.privateChats)
    }

    private fun updateActiveThread(activeThread: String?) {
        chatViewModel.updateActiveThread(
            UpdateActiveThreadRequest(myFantasyTeam?.sport, myFantasyTeam?.leagueId, activeThread, CHAT_TYPE_LEAGUE)
        )
    }

    private val mChatTargetSelectedListener = object : Chat.ChatTargetSelectedListener {
        override fun onTargetSelected(userIdOfTarget: String?) {
            mPrivateChatTarget = userIdOfTarget
            for (consumer in mPrivateConsumers.toList()) consumer.setChatTarget(userIdOfTarget)
            // Opening a conversation resets that member's unread count in the shared roster.
            mChatRoster.changeUnreadCountForUser(userIdOfTarget, 0)
        }
    }

    // ------------------------ Chat.Producer ------------------------

    override fun registerPublicChatConsumer(consumer: Chat.Consumer) {
        // A new consumer is caught up in order: roster, status, then messages only if the service
        // is bound and connected.
        mPublicConsumers.add(consumer)
        consumer.setChatRoster(mChatRoster)
        consumer.connectionStatusChanged(mConnectionStatus)
        mChatService?.takeIf { it.isConnected() }?.let { consumer.updateChatMessages(it.publicChats) }
    }

    override fun unregisterPublicChatConsumer(consumer: Chat.Consumer) {
        mPublicConsumers.remove(consumer)
    }

    override fun registerPrivateChatConsumer(consumer: Chat.PrivateChatConsumer) {
        mPrivateConsumers.add(consumer)
        consumer.setChatRoster(mChatRoster)
        consumer.connectionStatusChanged(mConnectionStatus)
        mChatService?.takeIf { it.isConnected() }?.let { consumer.updateChatMessages(it.privateChats) }
        // The current private target, possibly null, is handed over last.
        consumer.setChatTarget(mPrivateChatTarget)
    }

    override fun unregisterPrivateChatConsumer(consumer: Chat.PrivateChatConsumer) {
        mPrivateConsumers.remove(consumer)
    }

    override fun registerChatUserSelector(consumer: Chat.ChatUserSelector) {
        mChatUserSelectors.add(consumer)
        // The selector receives the listener through which its picks become the private target for
        // every private consumer.
        consumer.setOnChatTargetSelectedListener(mChatTargetSelectedListener)
        consumer.setChatRoster(mChatRoster)
        consumer.setSelectedUser(mPrivateChatTarget)
    }

    override fun unregisterChatUserSelector(consumer: Chat.ChatUserSelector) {
        // The listener is detached before removal so a stopped selector can no longer change the
        // target.
        consumer.setOnChatTargetSelectedListener(null)
        mChatUserSelectors.remove(consumer)
    }

    override fun sendPublicMessage(messageBody: String) {
        // Sent as an EventBus event, so it reaches the service only if it is subscribed when
        // posted; nothing here checks the binding.
        EventBus.getDefault().post(LeagueChatService.SendPublicMessageEvent(messageBody))
    }

    override fun sendPrivateMessage(chatUserId: String, messageBody: String) {
        EventBus.getDefault().post(LeagueChatService.SendPrivateMessageEvent(chatUserId, messageBody))
    }

    override fun reconnectRequest() {
        val chatService = mChatService ?: return
        // Consumers see the reconnecting status before the service starts reconnecting; nothing
        // happens while unbound.
        setConnectionStatus(Chat.STATUS_CHANGED_RECONNECTING)
        chatService.reConnect(true)
    }

    override fun privateChatUserSelected(teamId: String) {
        // On the public page the pick is not reported; switching to the private page later reports
        // it through onPageSelected.
        if (binding.viewPager.currentItem == PAGE_PRIVATE) {
            updateActiveThread(teamId)
        }
    }

    // ------------------------ LeagueChatService events ------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeagueChatService.LeagueChatInitializedEvent) {
        // Second path into setup, for a service that finished connecting after the bind.
        onChatInitialized()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeagueChatService.HasPublicMessageAvailableEvent) {
        updatePublicChats()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeagueChatService.HasPrivateMessageAvailableEvent) {
        updatePrivateChats()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeagueChatService.UserVisibilityChangedEvent) {
        mChatRoster.changeVisibilityForUser(event.userId, event.visible)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeagueChatService.NetworkErrorEvent) {
        Logger.d("LEAGUE CHAT NETWORK ERROR")
        // Every consumer is told of the disconnect; reconnectRequest is the way back.
        setConnectionStatus(Chat.STATUS_CHANGED_DISCONNECTED)
    }

    private class ChatPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        /**
         * Two fixed pages, at positions PAGE_PUBLIC and PAGE_PRIVATE.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Any position other than PAGE_PUBLIC yields the private page.
            return if (position == PAGE_PUBLIC) PublicLeagueChatFragment() else PrivateLeagueChatFragment()
        }
    }

    companion object {
        private const val PAGE_PUBLIC = 0
        private const val PAGE_PRIVATE = 1
        private const val CHAT_TYPE_LEAGUE = "league"
    }
}
