/*
 * Shows the private chat log for the recipient chosen in the dropdown, sends messages to that
 * recipient and shows the connection state in the input panel. It is driven by EventBus:
 * DraftChatInitializedEvent and HasPrivateMessageAvailableEvent lead to a
 * PrivateChatMessagesRequest, and the PrivateChatMessagesResponse rebuilds mChatLog.
 * PrivateChatUserSelectedAction sets the recipient and the adapter's user id filter, while
 * ConnectionStatus and network error events switch the input panel. The handlers use binding and
 * the adapter, so they expect the view to exist between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.renvivex.sports.fantasy.databinding.FragmentDraftChatPrivateBinding
import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.chat.ChatMessageAdapter
import com.renvivex.sports.fantasy.ui.chat.data.ChatMessageComparator
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.draftroom.Events.HideKeyboardEvent
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.ChatRosterResponse
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.ConnectionStatus
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.OnNewPrivateChatReceived
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.PrivateChatMessagesRequest
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.PrivateChatMessagesResponse
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.PrivateChatUserSelectedAction
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.orhanobut.logger.Logger
import java.util.Collections
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivateChatFragment : BaseFragment() {
    private var _binding: FragmentDraftChatPrivateBinding? = null
    /**
     * The same list instance is passed to the adapter's constructor and to each setData call.
     * updateChatMessages clears and refills it in place.
     */
    private val mChatLog: ArrayList<ChatMessage> = ArrayList()
    private var mChatMessagesAdapter: ChatMessageAdapter? = null
    private var mChatRoster: ChatRoster = ChatRoster()
    private val mMessageComparator = ChatMessageComparator()
    /**
     * Lets the first message load after each view creation pass without posting
     * OnNewPrivateChatReceived.
     */
    private var mSkipChatSoundOnFirstLoad = false
    private var mUniqueUserId: String? = null
    private var mSelectedUserId : String? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDraftChatPrivateBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        mChatMessagesAdapter = ChatMessageAdapter(
            requireActivity(),
            FantasySharedPref(requireContext()).uniqueUserId ?: "",
            mChatLog
        )
        mChatMessagesAdapter!!.setChatRoster(mChatRoster)
        binding.chat.adapter = mChatMessagesAdapter
        setupButtons()
        mSkipChatSoundOnFirstLoad = true
        // Used only to ignore this user's own messages in the new message check; the adapter gets
        // its id from FantasySharedPref instead.
        mUniqueUserId = requireArguments().getString(ARG_UNIQUE_USER_ID)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null;
    }

    companion object {
        /**
         * Key under which newInstance stores the user id. onCreateView calls requireArguments,
         * which throws if no arguments were set.
         */
        private const val ARG_UNIQUE_USER_ID = "arg_param1"
        fun newInstance(uniqueUserId: String?): PrivateChatFragment {
            val fragment = PrivateChatFragment()
            val args = Bundle()
            args.putString(ARG_UNIQUE_USER_ID, uniqueUserId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupButtons() {
        // Nothing is sent, and the text is kept, when the field is empty or no recipient has been
        // selected. The field is cleared only after the send event is posted.
        binding.chatInput.chatField.setEndIconOnClickListener {
            val text: Editable? = binding.chatInput.chatTextToPost.text
            if (text == null || text.length == 0) {
                return@setEndIconOnClickListener
            }

            val toUser = mSelectedUserId

            if(toUser.isNullOrEmpty()){
                return@setEndIconOnClickListener
            }

            EventBus.getDefault().post(DraftChatService.SendPrivateMessageEvent(toUser, text.toString()))
            binding.chatInput.chatTextToPost.setText("")
        }

        binding.chatInput.reconnectButton.setOnClickListener { v ->

            postReconnectRequest()
            // The button stays disabled until status 2 enables it again.
            v.isEnabled = false

        }
    }

    fun updateChatMessages(messages: Iterator<ChatMessage?>?) {
        // Rebuilds the log from scratch. Messages equal to one already added are skipped, then the
        // log is ordered by ChatMessageComparator before it goes to the adapter.
        mChatLog.clear()
        while (messages!!.hasNext()) {
            val message = messages.next()
            if (mChatLog.contains(message)) {
                continue
            }
            mChatLog.add(message!!)
        }
        Collections.sort(mChatLog, mMessageComparator)
        mChatMessagesAdapter!!
            .setData(mChatLog)
        // The first load only fills the list; later loads may post a notification.
        if (mSkipChatSoundOnFirstLoad) {
            mSkipChatSoundOnFirstLoad = false
            return
        }
        // The last message in comparator order, whoever sent it.
        val newestMessage = mChatLog.getOrNull(mChatLog.size-1)
        if(newestMessage!=null) {
            val toUser = mSelectedUserId
            // Posts only when a recipient is selected, that recipient sent the newest message,
            // this user did not send it, and its timestamp is within 5000 of
            // System.currentTimeMillis() in either direction. Example: a timestamp 3000 ms old
            // posts, but one 6000 ms old does not.
            if (!toUser.isNullOrEmpty() && toUser == newestMessage.fromId && mUniqueUserId != newestMessage.fromId && (abs(System.currentTimeMillis() - newestMessage.timestamp)) < 5000) {
                EventBus.getDefault().post(OnNewPrivateChatReceived())
            }
        }
    }

    // Picks the chat input panel shown for the given connection status code.
    fun connectionStatusChanged(statusChange: Int) {
        // Code 0 shows child 0, codes 1 and 3 show child 2, and code 2 shows child 1 and enables
        // the reconnect button again. Any other code leaves the panel unchanged.
        when (statusChange) {
            0 -> {
                binding.chatInput.chatStateSwitcher.displayedChild = 0
            }
            1 -> {
                binding.chatInput.chatStateSwitcher.displayedChild = 2
            }
            2 -> {
                binding.chatInput.chatStateSwitcher.displayedChild = 1
                binding.chatInput.reconnectButton.isEnabled = true
            }
            3 -> {
                binding.chatInput.chatStateSwitcher.displayedChild = 2
            }
        }
    }

    private fun postReconnectRequest() {
        EventBus.getDefault().post(Events.RECONNECT_REQUEST)
        // Shows the status 3 panel right away, without waiting for a ConnectionStatus event.
        connectionStatusChanged(3)
    }

    fun setChatRoster(roster: ChatRoster?) {
        // A null roster becomes an empty one. The adapter must already exist, so this relies on
        // onCreateView having run.
        mChatRoster = roster ?: ChatRoster()
        mChatMessagesAdapter!!.setChatRoster(mChatRoster)
    }

    private fun postRequestChatMessages() {
        EventBus.getDefault().post(PrivateChatMessagesRequest())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatRosterResponse) {
        setChatRoster(event.roster)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatService.NetworkErrorEvent) {
        Logger.d("NETWORK ERROR EVENT")
        // Only API errors, websocket disconnects and websocket errors switch to the reconnect
        // panel; other network errors are only logged.
        if (event.isApiError() || event.isWebsocketDisconnect() || event.isWebSocketError) {
            connectionStatusChanged(2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatService.HasPrivateMessageAvailableEvent?) {
        postRequestChatMessages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PrivateChatMessagesResponse) {
        updateChatMessages(event.chatMessages)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatService.DraftChatInitializedEvent?) {
        // Shows panel 0 for the initialized chat, then asks for the message log.
        connectionStatusChanged(0)
        postRequestChatMessages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PrivateChatUserSelectedAction) {
        // Passes the new recipient to the adapter's filter, then hands the current log back to the
        // adapter and notifies it, so the list is redrawn for that recipient.
        mSelectedUserId = event.userId
        mChatMessagesAdapter!!.setUserIdFilter(mSelectedUserId)
        mChatMessagesAdapter!!.setData(mChatLog)
        mChatMessagesAdapter!!.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConnectionStatus) {
        connectionStatusChanged(event.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HideKeyboardEvent?) {
        // Runs only while the fragment has an activity and is not detached; binding must still be
        // non-null here.
        if(activity!=null && !isDetached) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.chatInput.chatTextToPost.windowToken,0)
        }
    }

}
