/*
 * Shows the draft-room settings panel inside a parent fragment that must implement
 * DraftRoomListener. It reads the login id, the autopilot flag and the sound flags from that
 * parent, and sends sound changes back to it. Draft commands (start, suspend, resume, rollback,
 * skip, autopilot) go out as Events posted on the default EventBus. The parent pushes new state in
 * through update(), which sets button enablement, the start button's label and its remembered
 * state, and the autopilot switch. Arguments must come from newInstance, since onCreate reads them
 * with requireArguments. Every public setter reads binding, so it may be called only while the
 * view exists.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentDraftRoomSettingsBinding
import com.renvivex.sports.fantasy.model.draftroom.DraftRoom
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(Fragment::class)
class DraftRoomSettingsFragment : Hilt_DraftRoomSettingsFragment() {
    private var _binding: FragmentDraftRoomSettingsBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var mListener: DraftRoomListener? = null
    private var mMyFantasyTeam: FantasyTeam? = null
    private var mDraftLeagueId: String? = null
    private var mDraftTeamId: String? = null

    /**
     * Holds the last state given to setStartDraftButtonState, and the start button's click handler
     * chooses its event from it; it stays 0 until that setter runs.
     */
    private var mStartDraftButtonState = 0
    /**
     * Kept in a field so setAutopilotSwitch can detach and then reattach this same instance.
     */
    private val mOnAutopilotCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            EventBus.getDefault().post(Events.SetAutopilotEvent(isChecked))
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the parent fragment has implemented
        // the callback interface. If not, it throws an exception
        mListener = try {
            parentFragment as DraftRoomListener
        } catch (e: ClassCastException) {
            throw ClassCastException(parentFragment.toString() + " must implement DraftRoomListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match the ones newInstance writes; a fragment built any other way has no
        // arguments, and requireArguments throws.
        mMyFantasyTeam = requireArguments().getParcelable(ARG_MY_FANTASY_TEAM)
        mDraftLeagueId = requireArguments().getString(ARG_DRAFT_LEAGUE_ID)
        mDraftTeamId = requireArguments().getString(ARG_DRAFT_TEAM_ID)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentDraftRoomSettingsBinding.inflate(inflater, container, false)
        binding.scrollView.addPaddingForNavigation()
        // With clipToPadding off, list content scrolls through the navigation padding instead of
        // being cut off at it.
        binding.scrollView.clipToPadding = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged in as
        binding.draftRoomUserId.title = getString(R.string.logged_in_as, mListener!!.getLoginId())
        // Each switch gets its starting value before its listener is attached, so the starting
        // value neither posts an event nor calls back into the parent.
        binding.switchAutopilot.isChecked = mListener!!.isAutopilotOn()
        binding.switchAutopilot.setOnCheckedChangeListener(mOnAutopilotCheckedChangeListener)
        binding.switchDraftSounds.isChecked = mListener!!.areDraftSoundsEnabled()
        binding.switchDraftChatSounds.isChecked = mListener!!.areDraftChatSoundsEnabled()
        binding.switchDraftSounds.setOnCheckedChangeListener { _, isChecked ->
            mListener?.setDraftSoundsEnabled(isChecked)
        }
        binding.switchDraftChatSounds.setOnCheckedChangeListener { _, isChecked ->
            mListener?.setDraftChatSoundsEnabled(isChecked)
        }

        // Send feedback
        binding.draftRoomSendFeedback.setOnClickListener {
            val action = DraftRoomFragmentDirections.actionGoToHelpCenter()
            findNavController().safeNavigate(action)
        }
        // Commissioner tools appear only for a commissioner team whose league id does not contain
        // "mock" in any letter case; both the team and the league id must be non-null here.
        if (mMyFantasyTeam!!.isCommissioner && !mDraftLeagueId!!.lowercase().contains("mock")) {
            binding.draftRoomCommissionerToolsLayout.visibility = View.VISIBLE
        } else {
            binding.draftRoomCommissionerToolsLayout.visibility = View.GONE
        }

        // Start/Suspend/Resume draft
        binding.draftRoomStartDraftButton.setOnClickListener { _: View? ->
            when (mStartDraftButtonState) {
                DraftRoom.DRAFT_ROOM_AWAITING_START -> EventBus.getDefault().post(Events.StartDraftEvent())
                DraftRoom.DRAFT_ROOM_PICKING -> EventBus.getDefault()
                    .post(Events.SuspendDraftEvent())
                DraftRoom.DRAFT_ROOM_SUSPENDED -> EventBus.getDefault().post(Events.ResumeDraftEvent())
                else -> Logger.d("StART DRAFT BUTTON KNOWN STATE.. -> $mStartDraftButtonState")
            }
        }
        // This label stays until setStartDraftButtonState sets one for the current state.
        binding.draftRoomStartDraftButton.title = getString(R.string.start_draft)

        // Rollback last pick
        binding.draftRoomRollbackPickButton.setOnClickListener { _: View? ->
            EventBus.getDefault().post(Events.RollbackLastPickEvent())
        }

        // Skip pick
        binding.draftRoomSkipPickButton.setOnClickListener { _: View? ->
            EventBus.getDefault().post(Events.SkipPickEvent())
        }
        binding.closeButton.setOnClickListener {
            // Closing is left to the parent, which owns this fragment's placement.
            mListener?.closeSettings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    fun setAutopilotSwitch(value: Boolean) {
        Logger.d("DraftRoomSettingsFragment.toggleAutoPilot -> $value")
        // The listener is detached so a programmatic change does not post SetAutopilotEvent, which
        // would echo the parent's own state back as a user action.
        binding.switchAutopilot.setOnCheckedChangeListener(null)
        binding.switchAutopilot.isChecked = value
        binding.switchAutopilot.setOnCheckedChangeListener(mOnAutopilotCheckedChangeListener)
    }

    fun setCommissionerToolsEnabled(value: Boolean) {
        Logger.d("DraftRoomSettingsFragment.setCommissionerToolsEnabled -> $value")
        // Only the start and rollback buttons are toggled; the skip button keeps whatever
        // enablement it has.
        binding.draftRoomStartDraftButton.isEnabled = value
        binding.draftRoomRollbackPickButton.isEnabled = value
    }

    /**
     * For example, DRAFT_ROOM_PICKING sets the "suspend" label, and a later click posts
     * SuspendDraftEvent; a state with no case gets an empty title.
     */
    fun setStartDraftButtonState(state: Int) {
        mStartDraftButtonState = state
        when (mStartDraftButtonState) {
            DraftRoom.DRAFT_ROOM_AWAITING_START -> binding.draftRoomStartDraftButton.title =
                getString(R.string.start_draft)
            DraftRoom.DRAFT_ROOM_PICKING -> binding.draftRoomStartDraftButton.title =
                getString(R.string.suspend_draft)
            DraftRoom.DRAFT_ROOM_SUSPENDED -> binding.draftRoomStartDraftButton.title =
                getString(R.string.resume_draft)
            else -> binding.draftRoomStartDraftButton.title = ""
        }
    }

    fun update() {
        Logger.d("DraftRoomSettingsFragment.update...")
        // Returns without changes while the fragment is detached from an activity or has no
        // listener.
        if (activity == null) {
            return
        }
        if (mListener == null) {
            return
        }

        // Disable commissioner buttons if draft is complete.
        val draftState = mListener!!.getDraftRoomState()
        // On completion, setStartDraftButtonState is skipped, so the start button keeps its
        // previous label and state but is disabled.
        if (draftState == DraftRoom.DRAFT_ROOM_COMPLETED) {
            setCommissionerToolsEnabled(false)
        } else {
            Logger.d("SET DRAFT BUTTON STATE: $draftState")
            setCommissionerToolsEnabled(true)
            setStartDraftButtonState(draftState)
        }
        setAutopilotSwitch(mListener!!.isAutopilotOn())
    }

    companion object {
        /**
         * These argument keys are shared by newInstance and onCreate.
         */
        private const val ARG_MY_FANTASY_TEAM = "arg_param1"
        private const val ARG_DRAFT_LEAGUE_ID = "arg_param2"
        private const val ARG_DRAFT_TEAM_ID = "arg_param3"

        /**
         * Any argument may be null, but onViewCreated unwraps the team and the league id with !!,
         * so both must be given.
         */
        fun newInstance(
            myFantasyTeam: FantasyTeam?,
            draftLeagueId: String?,
            draftTeamId: String?
        ): DraftRoomSettingsFragment {
            val fragment = DraftRoomSettingsFragment()
            val args = Bundle()
            args.putParcelable(ARG_MY_FANTASY_TEAM, myFantasyTeam)
            args.putString(ARG_DRAFT_LEAGUE_ID, draftLeagueId)
            args.putString(ARG_DRAFT_TEAM_ID, draftTeamId)
            fragment.arguments = args
            return fragment
        }

        const val TAG = "draft_room_settings"
    }
}
