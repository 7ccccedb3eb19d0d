/*
 * Automated-draft variant of the draft settings screens, built on BaseDraftFragment. onCreate sets
 * the inherited payload's type to "auto", and onCreateView binds the base class's common views and
 * runs its rounds and date setup on this layout. onViewCreated then applies a payload saved under
 * ARG_DRAFT_SETTINGS_PAYLOAD.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvivex.sports.fantasy.databinding.FragmentAutomatedDraftBinding
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.util.KFreezerBag

/**
 * Settings screen for an automated draft: rounds and whether and when the draft is scheduled.
 */
class AutomatedDraftFragment : BaseDraftFragment() {

    private var _binding: FragmentAutomatedDraftBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDraftSettingsPayload.type = "auto"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAutomatedDraftBinding.inflate(inflater, container, false)

        bindCommonViews(binding.root)
        setupDraftRounds()
        setupDraftDateSettings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This happens only on recreation; on first creation the payload stays as onCreate left
        // it, and a missing saved entry is skipped.
        if (savedInstanceState != null) {
            // Runs after onCreateView, so the views set up there exist when the payload is
            // restored.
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
