/*
 * Sets up the offline draft settings screen. It marks the shared settings payload as type
 * "offline", inflates the view binding and wires a two-button radio group that stores the roster
 * input method in that payload as "byround" or "byteam". Server settings arriving through
 * updateDraftSettings and state saved under "arg_draft_settings_payload" both flow into the same
 * payload, then back into the checked radio button.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.data.draftmanagement.ValueNode
import com.renvivex.sports.fantasy.databinding.FragmentOfflineDraftBinding
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.util.KFreezerBag

class OfflineDraftFragment : BaseDraftFragment() {

    private var _binding: FragmentOfflineDraftBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view exists, so the type is already in the payload
        // when settings or saved state are applied later. If the payload is still null, the safe
        // call skips it.
        mDraftSettingsPayload?.type = "offline"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOfflineDraftBinding.inflate(inflater, container, false)

        // Order matters here: setupDraftInputGroup dereferences mDraftInputGroup with !!, so the
        // group must be non-null by this point or that call throws.
        bindCommonViews(binding.root)
        setupDraftRounds()
        setupDraftInputGroup()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A first creation has no bundle, so nothing is restored on that path.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<KFreezerBag<DraftManagementPayload>>("arg_draft_settings_payload")?.let {
                restoreFromPayload(it.item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun updateDraftSettings(settings: DraftManagement) {
        super.updateDraftSettings(settings)

        // The server's current value overwrites the payload first, then the group shows it.
        // "byround" checks input_by_draft_round, and anything else, including a null value, checks
        // input_by_team.
        if (mDraftInputGroup != null) {
            val value: ValueNode? = settings.roster_input_method
            mDraftSettingsPayload?.roster_input_method = value?.current_value
            mDraftInputGroup!!.check(
                    if ("byround" == mDraftSettingsPayload?.roster_input_method)
                        R.id.input_by_draft_round
                    else
                        R.id.input_by_team)
        }
    }

    override fun restoreFromPayload(payload: DraftManagementPayload?) {
        super.restoreFromPayload(payload)

        if (payload == null) return
        // The checked button is derived from mDraftSettingsPayload, not from the payload argument,
        // which only serves the null check above.
        if (mDraftInputGroup != null) {
            mDraftInputGroup!!.check(
                    if ("byround" == mDraftSettingsPayload?.roster_input_method)
                        R.id.input_by_draft_round
                    else
                        R.id.input_by_team)
        }
    }

    private fun setupDraftInputGroup() {
        // Each checked id is mapped back to the string the payload stores, and ids outside these
        // two cases leave the payload unchanged. When check() in the methods above changes the
        // selection, this listener fires too and writes the same value again.
        mDraftInputGroup!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.input_by_draft_round -> {
                    mDraftSettingsPayload?.roster_input_method = "byround"
                }
                R.id.input_by_team -> {
                    mDraftSettingsPayload?.roster_input_method = "byteam"
                }
            }
        }
    }
}
