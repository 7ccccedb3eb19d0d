/*
 * Full-screen info page about the draft timer, shown as a FantasyDialogFragment at Form size on
 * tablets. It inflates a view binding, pads the app bar and content for the system bars, and
 * returns to the previous screen via the toolbar's navigation button. The binding lives only
 * between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsDraftTimerInfoBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FantasyDialogFragment::class)
class DraftSettingsDraftTimerInfoFragment : Hilt_DraftSettingsDraftTimerInfoFragment() {
    /**
     * Nullable backing field so the view tree can be released when the view is destroyed while the
     * fragment itself lives on.
     */
    private var _binding: FragmentDraftSettingsDraftTimerInfoBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; only read while the view exists.
     */
    private val binding get() = _binding!!
    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDraftSettingsDraftTimerInfoBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()

        setupToolbar()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping the destroyed views alive.
        _binding = null
    }
}
