/*
 * Shows a confirmation screen inside a modal flow. It inflates a view binding, pads the content
 * for the status bar and adds a navigation margin to the done button. Both back presses and the
 * done button call navigateUp on the enclosing modal flow host. The binding exists only from
 * onCreateView to onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback

import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsConfirmationBinding
import com.renvivex.sports.fantasy.util.addMarginForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DraftSettingsConfirmationFragment : Hilt_DraftSettingsConfirmationFragment() {

    private var _binding: FragmentDraftSettingsConfirmationBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentDraftSettingsConfirmationBinding
        get() = checkNotNull(_binding)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftSettingsConfirmationBinding.inflate(inflater, container, false)

        binding.content.addPaddingForStatusBar()
        binding.doneButton.addMarginForNavigation()

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed; with no host found, no callback is added.
        findModalFlowHostFragment()?.onBackPressedDispatcher?.addCallback(this) {
            findModalFlowHostFragment()?.navigateUp()
        }
        binding.doneButton.setOnClickListener {
            findModalFlowHostFragment()?.navigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
