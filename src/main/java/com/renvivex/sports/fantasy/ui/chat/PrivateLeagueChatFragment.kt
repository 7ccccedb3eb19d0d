/*
 * Shows a one-to-one chat with a selected user, driven by the host activity, which must implement
 * Chat.Producer. Between onStart and onStop the fragment is registered as a PrivateChatConsumer.
 * During that time the producer pushes the message lists, connection status, chat target and
 * roster to it. Each message update rebuilds a local log that has no duplicates and is sorted, and
 * the adapter reads that log. The send icon sends the trimmed input to the current target through
 * the producer.
 */
package com.renvivex.sports.fantasy.ui.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLeaguePrivateChatBinding
import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.ui.chat.data.ChatMessageComparator
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PrivateLeagueChatFragment : Hilt_PrivateLeagueChatFragment(), Chat.PrivateChatConsumer {
    private var _binding: FragmentLeaguePrivateChatBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    private var mChatProducer: Chat.Producer? = null
    private var mChooserFragment: Fragment? = null
    private var mChatRoster: ChatRoster? = null
    private var mChatTargetUserId: String? = null
    private var mChatMessageAdapter: ChatMessageAdapter? = null
    private val mChatLog = ArrayList<ChatMessage>()
    private val mMessageComparator = ChatMessageComparator()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is rethrown with a clearer message, and the original exception is kept as
        // the cause.
        try {
            mChatProducer = context as Chat.Producer
        } catch (e: ClassCastException) {
            val classCastException = ClassCastException("Activity must implement Chat.Producer interface")
            classCastException.initCause(e)
            throw classCastException
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLeaguePrivateChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mChooserFragment = childFragmentManager.findFragmentById(R.id.user_selection_fragment)

        // The adapter is given the same mChatLog list instance, and an empty id when no unique
        // user id is stored. If the view is created again, the roster saved earlier is applied to
        // the new adapter.
        mChatMessageAdapter = ChatMessageAdapter(
            activity!!,
            fantasySharedPref.uniqueUserId ?: "",
            mChatLog,
        ).apply {
            setChatRoster(mChatRoster)
        }
        binding.chat!!.adapter = mChatMessageAdapter
        setupButtons()
    }

    override fun onStart() {
        super.onStart()
        // Callbacks arrive only while the fragment is started, which comes after onViewCreated, so
        // the adapter and binding they use with !! are already set.
        mChatProducer?.registerPrivateChatConsumer(this)
    }

    override fun onStop() {
        mChatProducer?.unregisterPrivateChatConsumer(this)
        super.onStop()
    }

    private fun setupButtons() {

        binding.chatInput.chatField.setEndIconOnClickListener {
            // Clicks do nothing while the input is empty or no target user is selected.
            if (binding.chatInput.chatTextToPost.text.isNullOrEmpty()) {
                return@setEndIconOnClickListener
            }

            if (mChatTargetUserId.isNullOrEmpty()) {
                return@setEndIconOnClickListener
            }

            // Send chat message to the chat target
            mChatProducer?.let { producer ->
                producer.sendPrivateMessage(mChatTargetUserId!!, binding.chatInput.chatTextToPost.text.toString().trim { it <= ' ' })
                binding.chatInput.chatTextToPost.setText("")
            }
        }

        binding.chatInput.reconnectButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mChatProducer == null) return
                mChatProducer!!.reconnectRequest()
                // The button stays disabled until a DISCONNECTED status turns it back on, so
                // repeated taps cannot queue reconnect requests.
                view.isEnabled = false
            }
        })
    }

    override fun updateChatMessages(messages: Iterator<ChatMessage>) {
        // Clear chat log and rebuild it from current known list of chat messages
        mChatLog.clear()
        // contains relies on ChatMessage equality and keeps the first copy. For example, the input
        // A, B, A becomes [A, B] before sorting.
        while (messages.hasNext()) {
            val message: ChatMessage = messages.next()
            if (mChatLog.contains(message)) {
                // Var breakpoint here if you're getting something showing up twice.
                continue
            }
            mChatLog.add(message)
        }

        // Sort chat log messages with the message comparator
        mChatLog.sortWith(mMessageComparator)
        mChatMessageAdapter!!.setData(mChatLog)
    }

    override fun getCurrentChatTarget(): String {
        return mChatTargetUserId ?: ""
    }

    override fun connectionStatusChanged(statusChange: Int) {
        // Child 0 is shown when connected, child 1 with the reconnect button when disconnected,
        // and child 2 for both connecting and reconnecting. Any other status value leaves the view
        // unchanged.
        when (statusChange) {

            Chat.STATUS_CHANGED_CONNECTED -> {
                binding.chatInput.chatStateSwitcher!!.displayedChild = 0
            }

            Chat.STATUS_CHANGED_CONNECTING -> {
                binding.chatInput.chatStateSwitcher!!.displayedChild = 2
            }

            Chat.STATUS_CHANGED_DISCONNECTED -> {
                // Show the Reconnect button
                binding.chatInput.chatStateSwitcher!!.displayedChild = 1
                binding.chatInput.reconnectButton!!.isEnabled = true
            }

            Chat.STATUS_CHANGED_RECONNECTING -> {
                binding.chatInput.reconnectButton!!.isEnabled = false
                binding.chatInput.chatStateSwitcher!!.displayedChild = 2
            }
        }
    }

    override fun setChatTarget(userId: String?) {
        mChatTargetUserId = userId
        // The filter is set before the data is handed over again, and then the whole list is
        // refreshed.
        mChatMessageAdapter!!.setUserIdFilter(mChatTargetUserId)
        mChatMessageAdapter!!.setData(mChatLog)
        mChatMessageAdapter!!.notifyDataSetChanged()
    }

    override fun setChatRoster(chatRoster: ChatRoster?) {
        // A null roster is replaced with an empty ChatRoster, so this path never passes null on to
        // the adapter.
        mChatRoster = chatRoster ?: ChatRoster()
        mChatMessageAdapter!!.setChatRoster(mChatRoster)
    }
}
