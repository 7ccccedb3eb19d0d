/*
 * Shows a demo screen for the ads component: one ad view from the layout and a Compose list of 150
 * rows, some of which are ad views. onCreateView inflates the binding, applies the padding
 * helpers, wires the toolbar, builds the list and sets up the fixed ad, and onDestroyView clears
 * the binding. Every ad is set up with the same injected team and preferences, AdPage.Test and
 * "test".
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentAdsDemoBinding
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForSideNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.FantasyAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Demos of ads component
 */
@AndroidEntryPoint(Fragment::class)
class AdsDemoFragment : Hilt_AdsDemoFragment() {

    private var _binding: FragmentAdsDemoBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! operator
     * throws a NullPointerException.
     */
    private val binding: FragmentAdsDemoBinding
        get() = _binding!!

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    /**
     * Setter injection into a nullable property; whatever arrives, null included, is passed
     * unchanged to every ad setup call.
     */
    @set:Inject
    var fantasyTeam: FantasyTeam? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAdsDemoBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()
        binding.container.addPaddingForSideNavigation()

        setupToolbar()
        setupComposeView()

        binding.adView.setup(fantasyTeam, AdPage.Test, "test", fantasySharedPref)

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupComposeView() {
        binding.composeView.apply {
            // Disposes the composition with the fragment's view lifecycle, so the list and its ad
            // views are torn down with the view rather than on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                FantasyTheme {
                    LazyColumn {
                        // With indices 0 to 149 this yields seven ads, at 20, 40, 60, 80, 100, 120
                        // and 140, and 143 label rows.
                        repeat(150) {// every 20th item after the first is an ad, the rest are plain items
                            if (it != 0 && it % 20 == 0) {
                                item {
                                    // The factory builds and sets up a FantasyAdView only when an
                                    // ad item is first composed; the non-null onReset lets the
                                    // lazy list reuse the view, and since onReset and update are
                                    // empty a reused view keeps its earlier setup.
                                    AndroidView(
                                        factory = { context ->
                                            FantasyAdView(context).apply {
                                                setup(fantasyTeam, AdPage.Test, "test", fantasySharedPref)
                                            }
                                        },
                                        modifier = Modifier
                                            .defaultMinSize(minHeight = 50.dp)
                                            .fillMaxWidth(),
                                        onReset = { },
                                        update = { }
                                    )
                                }
                            } else {
                                item {
                                    LabelView("Item")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment, which can outlive its view, doesn't keep the
        // destroyed view hierarchy alive.
        _binding = null
    }
}
