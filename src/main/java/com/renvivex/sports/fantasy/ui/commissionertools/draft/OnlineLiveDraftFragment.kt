/*
 * Live-draft variant built on BaseLiveDraftFragment. onCreate sets the inherited payload's type to
 * "live". onCreateView binds the common views and runs the base class's rounds, date, robot switch
 * and robot time-to-pick setup on this layout, in that order. A payload saved under
 * ARG_DRAFT_SETTINGS_PAYLOAD is applied again in onViewCreated.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvivex.sports.fantasy.databinding.FragmentOnlineLiveDraftBinding
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.util.KFreezerBag

/**
 * Settings screen for a standard online live draft: rounds, schedule and the robot with its time
 * per pick.
 */
class OnlineLiveDraftFragment : BaseLiveDraftFragment() {

    private var _binding: FragmentOnlineLiveDraftBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists or a saved payload is restored.
        mDraftSettingsPayload.type = "live"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnlineLiveDraftBinding.inflate(inflater, container, false)

        this.bindCommonViews(binding.root)
        setupDraftRounds()
        setupDraftDateSettings()
        setupRobotSettingsSwitch()
        setupRobotTimeToPick()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // Only when recreated and a saved entry exists; by then the views from onCreateView
            // are already in place.
            savedInstanceState.getParcelable<KFreezerBag<DraftManagementPayload>>(ARG_DRAFT_SETTINGS_PAYLOAD)?.let {
                restoreFromPayload(it.item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
