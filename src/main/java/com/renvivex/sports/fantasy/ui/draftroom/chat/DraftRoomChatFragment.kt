/*
 * Hosts the public chat as a child fragment and relays draft chat events between the EventBus and
 * the parent fragment, which must implement DraftRoomListener. The fragment is registered on the
 * bus only while resumed, and it requests the chat roster each time it resumes. A roster response
 * replaces the stored roster and visibility events update it. A new public message makes the
 * listener play the pop sound, and a network error shows a snackbar. The close button posts a
 * keyboard-hide event before asking the listener to close the chat.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentDraftChatBinding
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomListener
import com.renvivex.sports.fantasy.ui.draftroom.Events.HideKeyboardEvent
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.Logger
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [DraftRoomChatFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
@AndroidEntryPoint(Fragment::class)
class DraftRoomChatFragment : Hilt_DraftRoomChatFragment() {
    private var _binding: FragmentDraftChatBinding? = null

    @Inject
    lateinit var mFantasySharedPref: FantasySharedPref
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!

    private var mListener: DraftRoomListener? = null
    var mChatRoster: ChatRoster? = ChatRoster()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the parent fragment has implemented
        // the callback interface. If not, it throws an exception.
        try {
            // The listener is the parent fragment, not the activity, so a parent without
            // DraftRoomListener fails at attach time rather than on first use.
            mListener = parentFragment as DraftRoomListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$parentFragment must implement DraftRoomListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentDraftChatBinding.inflate(inflater, container, false)
        // On recreation the child fragment manager restores the existing PublicChatFragment, so
        // one is added only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            val chatFragment: PublicChatFragment = PublicChatFragment.newInstance(mFantasySharedPref.uniqueUserId)
            childFragmentManager
                    .beginTransaction()
                    .replace(binding.fragmentContainer.id, chatFragment)
                    .commit()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { v -> if (mListener != null) {
            EventBus.getDefault().post(HideKeyboardEvent())
            mListener!!.closeChat()
        } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registration comes before the roster request so that a ChatRosterResponse posted in
        // reply can reach this fragment; unregistering in onPause stops events while the fragment
        // is not resumed.
        EventBus.getDefault().register(this)
        postRequestChatRoster()
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatService.NetworkErrorEvent) {
        Logger.d("NETWORK ERROR EVENT")
        // Only API errors, websocket disconnects and websocket errors are shown to the user; any
        // other error event is only logged.
        if (event.isApiError() || event.isWebsocketDisconnect() || event.isWebSocketError) {
            FantasyViewUtils.showSnackbar(requireActivity(), getString(R.string.league_chat_generic_error_message), Snackbar.LENGTH_LONG)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnNewPublicChatReceived?) {
        if (mListener != null) {
            mListener!!.playChatPopSound()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ChatRosterResponse) {
        setChatRoster(event.roster)
    }

    /**
     * A null roster is ignored, and the previous one is kept.
     */
    fun setChatRoster(roster: ChatRoster?) {
        if (roster == null) {
            return
        }
        mChatRoster = roster
    }

    private fun postRequestChatRoster() {
        EventBus.getDefault().post(Events.ChatRosterRequest())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatService.UserVisibilityChangedEvent) {
        Logger.d("USER VISIBILITY CHANGED id: %s visibility: %s", event.userId, event.visible)
        // Until a roster response arrives, visibility changes apply to the ChatRoster created with
        // this field.
        mChatRoster!!.changeVisibilityForUser(event.userId, event.visible)
    }

    companion object {
        val TAG: String = "DraftRoomChatFragment"

        private val ARG_MY_FANTASY_TEAM: String = "arg_param1"
        private val ARG_DRAFT_LEAGUE_ID: String = "arg_param2"
        private val ARG_DRAFT_TEAM_ID: String = "arg_param3"

        /**
         * The three values go into the arguments Bundle under private keys, so they survive
         * fragment recreation.
         */
        fun newInstance(myFantasyTeam: FantasyTeam?, draftLeagueId: String?, draftTeamId: String?): DraftRoomChatFragment {
            val fragment = DraftRoomChatFragment()
            val args = Bundle()
            args.putParcelable(ARG_MY_FANTASY_TEAM, myFantasyTeam)
            args.putString(ARG_DRAFT_LEAGUE_ID, draftLeagueId)
            args.putString(ARG_DRAFT_TEAM_ID, draftTeamId)
            fragment.arguments = args
            return fragment
        }
    }
}
