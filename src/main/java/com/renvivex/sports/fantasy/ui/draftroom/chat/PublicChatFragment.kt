/*
 * Shows the public draft-room chat and exchanges all of its data with the rest of the app over the
 * default EventBus rather than through direct calls. While the fragment is resumed it is
 * registered on the bus and asks for the chat roster. A HasPublicMessageAvailableEvent or
 * DraftChatInitializedEvent leads it to post a PublicChatMessagesRequest, and the
 * PublicChatMessagesResponse goes through updateChatMessages into the adapter. Sending posts a
 * SendPublicMessageEvent, and connection events drive a view switcher through
 * connectionStatusChanged.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.databinding.FragmentLeaguePublicChatBinding
import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService
import com.renvivex.sports.fantasy.ui.chat.ChatMessageAdapter
import com.renvivex.sports.fantasy.ui.chat.data.ChatMessageComparator
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.addPaddingForKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(Fragment::class)
class PublicChatFragment : Hilt_PublicChatFragment() {
  private var mChatMessagesAdapter: ChatMessageAdapter? = null
  private var _binding: FragmentLeaguePublicChatBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; any access outside that window throws.
   */
  private val binding get() = _binding!!
  /**
   * The adapter holds this same list, so updateChatMessages refills it in place rather than
   * replacing it.
   */
  private val mChatLog = ArrayList<ChatMessage>()
  private var mChatRoster: ChatRoster = ChatRoster()
  private val mMessageComparator = ChatMessageComparator()
  private var mUniqueUserId: String? = null
  /**
   * Set in onCreateView so the first message load after each view creation posts no new-message
   * event.
   */
  private var mSkipChatSoundOnFirstLoad = false

  @Inject
  lateinit var fantasySharedPref: FantasySharedPref

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentLeaguePublicChatBinding.inflate(inflater, container, false)
    binding.chatInput.root.addPaddingForKeyboard()
    // The adapter receives the id from preferences, with an empty string when it is absent; the
    // new-message check instead uses the id passed in the arguments.
    mChatMessagesAdapter = ChatMessageAdapter(requireActivity(),
      fantasySharedPref.uniqueUserId ?: "", mChatLog)
    mChatMessagesAdapter!!.setChatRoster(mChatRoster)
    binding.chat.adapter = mChatMessagesAdapter
    setupButtons()
    mSkipChatSoundOnFirstLoad = true
    mUniqueUserId = requireArguments().getString(ARG_UNIQUE_USER_ID)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Registering here and unregistering in onPause means no subscriber method below runs while
    // the fragment is paused. The roster is requested again on every resume.
    EventBus.getDefault().register(this)
    postRequestChatRoster()
  }

  override fun onPause() {
    super.onPause()
    EventBus.getDefault().unregister(this)
  }

  private fun setupButtons() {
    binding.chatInput.chatField.setEndIconOnClickListener {
      // An empty field posts nothing and leaves the field as it is.
      if (binding.chatInput.chatTextToPost.text == null || binding.chatInput.chatTextToPost.text.isNullOrEmpty()) return@setEndIconOnClickListener
      val messageForDisplay =
        if (binding.chatInput.chatTextToPost.text.isNullOrEmpty()) "" else binding.chatInput.chatTextToPost.text.toString()
      EventBus.getDefault().post(DraftChatService.SendPublicMessageEvent(messageForDisplay))
      // clear the message from the field
      binding.chatInput.chatTextToPost.setText("")
    }
    binding.chatInput.reconnectButton.setOnClickListener { v: View ->
      postReconnectRequest()
      // The button stays disabled until a status of 2 (disconnected) enables it again.
      v.isEnabled = false
    }
  }

  /**
   * Rebuilds the log from scratch on each call. A message equal to one already collected is
   * dropped, and the result is sorted with the comparator before it goes to the adapter.
   */
  fun updateChatMessages(messages: Iterator<ChatMessage?>?) {
    mChatLog.clear()
    while (messages!!.hasNext()) {
      val message = messages.next()
      if (mChatLog.contains(message)) continue
      mChatLog.add(message!!)
    }
    mChatLog.sortWith(mMessageComparator)
    mChatMessagesAdapter!!.setData(mChatLog)
    if (mSkipChatSoundOnFirstLoad) {
      mSkipChatSoundOnFirstLoad = false
      return
    }
    // The last entry in comparator order is taken as the newest; for an empty log getOrNull gives
    // null and nothing is posted.
    val newestMessage = mChatLog.getOrNull(mChatLog.size - 1)
    // The event is posted only while the fragment is visible, for someone else's message, stamped
    // within 5000 ms of now in either direction. A message from 3 s ago gives 3000 < 5000 and
    // posts; one from 6 s ago does not.
    if (newestMessage != null
      && isVisible
      && (mUniqueUserId != newestMessage.fromId)
      && (Math.abs(System.currentTimeMillis() - newestMessage.timestamp) < 5000)
    ) EventBus.getDefault().post(Events.OnNewPublicChatReceived())
  }

  // 0: connected, 1: not registered, 2: disconnected, 3: reconnecting
  fun connectionStatusChanged(statusChange: Int) {
    // 0 shows child 0, and 1 and 3 both show child 2. 2 shows child 1 and re-enables reconnect.
    // Any other value leaves the view unchanged.
    when (statusChange) {
      0 -> binding.chatInput.chatStateSwitcher.displayedChild = 0
      1 -> binding.chatInput.chatStateSwitcher.displayedChild = 2
      2 -> {
        binding.chatInput.chatStateSwitcher.displayedChild = 1
        binding.chatInput.reconnectButton.isEnabled = true
      }
      3 -> binding.chatInput.chatStateSwitcher.displayedChild = 2
    }
  }

  private fun postRequestChatRoster() {
    EventBus.getDefault().post(Events.ChatRosterRequest())
  }

  fun setChatRoster(roster: ChatRoster?) {
    // A null roster is replaced by an empty one, so the adapter is never given null.
    mChatRoster = roster ?: ChatRoster()
    mChatMessagesAdapter!!.setChatRoster(mChatRoster)
  }

  private fun postReconnectRequest() {
    EventBus.getDefault().post(Events.RECONNECT_REQUEST)
    // Switches the input to the reconnecting state right away, without waiting for a status event.
    connectionStatusChanged(3)
  }

  private fun postRequestChatMessages() {
    EventBus.getDefault().post(Events.PublicChatMessagesRequest())
  }

  //region Event Bus Events
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: Events.ChatRosterResponse) {
    setChatRoster(event.roster)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: DraftChatService.NetworkErrorEvent) {
    Logger.d("NETWORK ERROR EVENT")
    // Only these three error kinds switch the input to disconnected; any other network error is
    // just logged.
    if (event.isApiError() || event.isWebsocketDisconnect() || event.isWebSocketError)
      connectionStatusChanged(2)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: DraftChatService.HasPublicMessageAvailableEvent?) {
    postRequestChatMessages()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: Events.PublicChatMessagesResponse) {
    updateChatMessages(event.chatMessages)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: DraftChatService.DraftChatInitializedEvent?) {
    // Initialization counts as connected, and the message history is fetched straight away.
    connectionStatusChanged(0)
    postRequestChatMessages()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: Events.ConnectionStatus) {
    connectionStatusChanged(event.status)
  }

  //endregion
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: com.renvivex.sports.fantasy.ui.draftroom.Events.HideKeyboardEvent?) {
    // Skips the hide when there is no activity or the fragment is detached.
    if (activity == null || isDetached) return
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(binding.chatInput.chatTextToPost.windowToken, 0)
  }

  companion object {
    /**
     * Key for the user id that newInstance stores in the arguments and onCreateView reads back.
     */
    private const val ARG_UNIQUE_USER_ID = "arg_param1"
    fun newInstance(uniqueUserId: String?): PublicChatFragment {
      val fragment = PublicChatFragment()
      val args = Bundle()
      args.putString(ARG_UNIQUE_USER_ID, uniqueUserId)
      fragment.arguments = args
      return fragment
    }
  }
}
