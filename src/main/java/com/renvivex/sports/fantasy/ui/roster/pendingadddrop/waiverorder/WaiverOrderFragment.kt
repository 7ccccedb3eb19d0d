/*
 * Shows the waiver order screen as a dialog fragment. onCreateView inflates a view-binding layout,
 * gives the toolbar a title and up navigation, and renders WaiverOrderScreen in a compose view
 * from the fragment's view model inside FantasyTheme. A tracking handler is added as a lifecycle
 * observer in onCreate; its spec is built from the view model's shared preferences and team. The
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentWaiverOrderBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.WaiverOrderTrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FantasyDialogFragment::class)
class WaiverOrderFragment : Hilt_WaiverOrderFragment() {

    private var _binding: FragmentWaiverOrderBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it, so
     * only view-lifecycle code may use it.
     */
    private val binding get() = _binding!!
    private val viewModel: WaiverOrderViewModel by viewModels()

    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Form

    /**
     * viewModels() resolves the view model lazily, and the spec sits inside a lambda, so creating
     * this handler at field initialization does not touch the view model itself.
     */
    private val tracker = TrackingHandler(this) { WaiverOrderTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWaiverOrderBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupContent()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.waiver_order_title)
            setNavigationClickListener { navigateUp() }
        }
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it goes
            // away with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    WaiverOrderScreen(viewModel)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = WaiverOrderFragment()
    }
}
