/*
 * Shows the league's public chat log and its input bar inside a host activity that must implement
 * Chat.Producer. The host is cast in onAttach, the list adapter is built over the local mChatLog
 * list in onViewCreated, and the fragment is registered as the public chat consumer only between
 * onStart and onStop. While registered, the producer pushes message snapshots through
 * updateChatMessages, rosters through setChatRoster and connection states through
 * connectionStatusChanged. Outgoing text and reconnect requests go back through the producer.
 */
package com.renvivex.sports.fantasy.ui.chat

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.databinding.FragmentLeaguePublicChatBinding
import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.ui.chat.data.ChatMessageComparator
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PublicLeagueChatFragment : Hilt_PublicLeagueChatFragment(), Chat.Consumer {
    private var mChatMessagesAdapter: ChatMessageAdapter? = null
    private var mChatProducer: Chat.Producer? = null
    private var mChatRoster: ChatRoster? = null
    /**
     * The list handed to the adapter; it is refilled in place and never reassigned, so the adapter
     * only needs a redraw after each refill.
     */
    private val mChatLog: ArrayList<ChatMessage> = ArrayList<ChatMessage>()
    private val mMessageComparator = ChatMessageComparator()
    private var _binding: FragmentLeaguePublicChatBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    /**
     * To make sure that our parent class implements the correct interface, we
     * override `onAttach` here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement Chat.Producer fails here, and the error is rethrown
            // with a clearer message and the original cause.
            mChatProducer = context as Chat.Producer
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement Chat.Producer interface").initCause(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeaguePublicChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the chat log.
        mChatMessagesAdapter =
            ChatMessageAdapter(requireContext(), fantasySharedPref.uniqueUserId ?: "", mChatLog)
        // Passes on any roster received earlier; it is still null if none has arrived.
        mChatMessagesAdapter!!.setChatRoster(mChatRoster)
        binding.chat.adapter = mChatMessagesAdapter

        // Set up the input field and send button.
        setupButtons()
    }

    /**
     * When this fragment starts, register with our parent as the public
     * chat consumer.
     */
    override fun onStart() {
        super.onStart()
        mChatProducer?.registerPublicChatConsumer(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop stops producer callbacks before the fragment counts as
        // stopped.
        mChatProducer?.unregisterPublicChatConsumer(this)
        super.onStop()
    }

    // ------------------------
    // UI Support
    // ------------------------
    private fun setupButtons() {

        // Register a user-click listener for the "post chat" button. When they
        // click post, we ask the producer to send the message and then clear
        // the input field.
        binding.chatInput.chatField.setEndIconOnClickListener {
            val message = binding.chatInput.chatTextToPost.text
            // Blank input sends nothing and leaves the field as it is.
            if (!message.isNullOrEmpty()) {
                mChatProducer!!.sendPublicMessage(message.toString())
                binding.chatInput.chatTextToPost.setText("")
            }
        }

        binding.chatInput.reconnectButton.setOnClickListener { v: View ->
            if (mChatProducer == null) return@setOnClickListener
            mChatProducer!!.reconnectRequest()
            // Disabled after one request so repeated taps send nothing more;
            // connectionStatusChanged re-enables it only on DISCONNECTED.
            v.isEnabled = false
        }
    }

    override fun updateChatMessages(messages: Iterator<ChatMessage>) {

        // Copy the set of chat messages (and make sure they're distinct), and sort them.
        mChatLog.clear()
        while (messages.hasNext()) {
            val message = messages.next()
            // Duplicates are found with equals, scanning the list for each message, so a snapshot
            // holding the same message twice yields one entry.
            if (!mChatLog.contains(message)) mChatLog.add(message)
        }
        // The final order comes from ChatMessageComparator, whatever order the iterator gave.
        mChatLog.sortWith(mMessageComparator)
        mChatMessagesAdapter!!.notifyDataSetChanged()
    }

    override fun connectionStatusChanged(statusChange: Int) {
        // Switcher child 0 is shown when connected, 2 when connecting or reconnecting, and 1 when
        // disconnected, which also re-enables the reconnect button; any other code leaves the view
        // unchanged.
        if (statusChange == Chat.STATUS_CHANGED_CONNECTED) binding.chatInput.chatStateSwitcher
            .displayedChild = 0 else if (statusChange == Chat.STATUS_CHANGED_CONNECTING) binding.chatInput.chatStateSwitcher
            .displayedChild = 2 else if (statusChange == Chat.STATUS_CHANGED_DISCONNECTED) {
            binding.chatInput.chatStateSwitcher.displayedChild = 1
            binding.chatInput.reconnectButton.isEnabled = true
        } else if (statusChange == Chat.STATUS_CHANGED_RECONNECTING) binding.chatInput.chatStateSwitcher
            .displayedChild = 2
    }

    override fun setChatRoster(roster: ChatRoster?) {
        // A null roster is replaced by an empty ChatRoster, so the adapter never gets null from
        // this path.
        mChatRoster = roster ?: ChatRoster()
        mChatMessagesAdapter!!.setChatRoster(mChatRoster)
    }
}
