/*
 * Shows the same player profile fragment inside a bottom sheet dialog. The sheet opens expanded,
 * about 90% of the screen high, and cannot be dragged or swiped away. newInstance packs every
 * option into the arguments bundle, and onCreateView unpacks them to reuse a restored child
 * fragment or add a new one. This class then registers itself as that fragment's handler. Only
 * closing is acted on, by dismissing the sheet, while player actions and tracking data are
 * ignored.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.databinding.FragmentBottomSheetPlayerProfileBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.omniture.OmnitureData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PlayerProfileBottomSheetFragment : BottomSheetDialogFragment(), PlayerProfileHandler {
    private var _binding: FragmentBottomSheetPlayerProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: FragmentBottomSheetPlayerProfileBinding
        get() = _binding!!

    /**
     * Assigned in onCreateView, either to the restored child or to a newly created one.
     */
    lateinit var playerProfileFragment: PlayerProfileFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBottomSheetPlayerProfileBinding.inflate(inflater, container, false)

        with(binding.fragmentContainer) {
            // Scales the full display height by the ratio and truncates, so a 2000 px tall display
            // gives a 1800 px container.
            val height = (Resources.getSystem().displayMetrics.heightPixels * RATIO_TO_FULL_SCREEN_HEIGHT).toInt()
            layoutParams = ConstraintLayout.LayoutParams(width, height)
        }

        // The !! calls only fail when the arguments are missing, or the player id or team is
        // absent. newInstance always sets both.
        val playerId: String = arguments?.getString(ARG_PLAYER_ID)!!
        val myFantasyTeam: MyFantasyTeam = arguments?.getParcelable("extra_my_fantasy_team")!!
        val disableActionButtons: Boolean = arguments?.getBoolean(ARG_DISABLE_ACTION_BUTTONS, false)!!
        val useDraftActions: Boolean = arguments?.getBoolean(ARG_USE_DRAFT_ACTIONS, false)!!
        val isDrafted: Boolean = arguments?.getBoolean(ARG_IS_DRAFTED, false)!!
        val isQueued: Boolean = arguments?.getBoolean(ARG_IS_QUEUED, false)!!
        val isOnTheClock: Boolean = arguments?.getBoolean(ARG_IS_ON_THE_CLOCK, false)!!
        val startingTab: Int = arguments?.getInt("extra_starting_tab", 0)!!
        val isDismissable: Boolean = arguments?.getBoolean(ARG_IS_DISMISSABLE, true)!!
        // When the argument is absent, the white close icon is used.
        val dismissIconRes = arguments?.getInt(ARG_DISMISS_ICON_RES, R.drawable.ic_close_white_24dp)!!

        // A child restored after recreation is found by its container id. Otherwise a new one is
        // built that also receives the dismiss options.
        playerProfileFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as? PlayerProfileFragment
            ?: PlayerProfileFragment.newInstance(playerId, myFantasyTeam, disableActionButtons, useDraftActions, isDrafted, isQueued, isOnTheClock, startingTab, isDismissable, dismissIconRes).also {
                childFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
            }
        // A restored child fragment is reused; for a new one commit() only schedules the transaction,
        // so the handler is set before the child fragment attaches.
        playerProfileFragment.setPlayerProfileHandler(this)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which gives access to its
        // behavior.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.run {
                // Skipping the collapsed state, with dragging and hiding turned off, keeps the
                // sheet fully open until closePlayerProfile dismisses it. SAVE_ALL keeps these
                // settings across recreation.
                skipCollapsed = true
                isDraggable = false
                isHideable = false
                saveFlags = BottomSheetBehavior.SAVE_ALL
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    /**
     * Tracking data from the profile is ignored here.
     */
    override fun onPlayerProfileOmnitureDataAvailable(omnitureData: OmnitureData) = Unit

    override fun closePlayerProfile() {
        dismiss()
    }

    /**
     * Player actions are ignored here, so choosing one leaves the sheet open.
     */
    override fun handlePlayerAction(player: Player, action: PlayerProfileAction) = Unit

    companion object {
        const val ARG_PLAYER_ID: String = "arg_player_id"
        const val ARG_DISABLE_ACTION_BUTTONS: String = "arg_disable_action_buttons"
        const val ARG_USE_DRAFT_ACTIONS: String = "arg_use_draft_actions"
        const val ARG_IS_DRAFTED: String = "arg_is_drafted"
        const val ARG_IS_QUEUED: String = "arg_is_queued"
        const val ARG_IS_ON_THE_CLOCK: String = "arg_user_can_draft"
        const val ARG_IS_DISMISSABLE: String = "arg_is_dismissable"
        const val ARG_DISMISS_ICON_RES: String = "arg_dismiss_icon_res"
        const val RATIO_TO_FULL_SCREEN_HEIGHT = 0.9

        /**
         * The key "extra_my_fantasy_team" here must match the one read in onCreateView. Every
         * omitted option gets the same default that onCreateView falls back to.
         */
        fun newInstance(
            playerId: String,
            myFantasyTeam: MyFantasyTeam,
            disableActionButtons: Boolean = false,
            useDraftActions: Boolean = false,
            isDrafted: Boolean = false,
            isQueued: Boolean = false,
            isOnTheClock: Boolean = false,
            startingTab: Int = 0,
            isDismissable: Boolean = true,
            dismissIconRes: Int = R.drawable.ic_close_white_24dp,
        ): PlayerProfileBottomSheetFragment {
            val args = bundleOf(
                ARG_PLAYER_ID to playerId,
                "extra_my_fantasy_team" to myFantasyTeam,
                ARG_DISABLE_ACTION_BUTTONS to disableActionButtons,
                ARG_USE_DRAFT_ACTIONS to useDraftActions,
                ARG_IS_DRAFTED to isDrafted,
                ARG_IS_QUEUED to isQueued,
                ARG_IS_ON_THE_CLOCK to isOnTheClock,
                "extra_starting_tab" to startingTab,
                ARG_IS_DISMISSABLE to isDismissable,
                ARG_DISMISS_ICON_RES to dismissIconRes,
            )
            val fragment = PlayerProfileBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
