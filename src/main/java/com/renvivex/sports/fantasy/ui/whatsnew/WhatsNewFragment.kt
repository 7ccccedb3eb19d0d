/*
 * Hosts a Compose pager of What's New pages, which it takes from navigation arguments, inside a
 * dialog fragment. A companion check decides whether the running build has pages that weren't
 * already shown. The page array becomes a list and is passed together with a tablet flag computed
 * once each time the view is created.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.BuildConfig
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentWhatsNewBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the What's New pages passed in by MainActivity as a pager; the toolbar's navigation icon
 * closes it.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class WhatsNewFragment : Hilt_WhatsNewFragment() {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentWhatsNewBinding? = null
    private val binding: FragmentWhatsNewBinding get() = _binding!!

    private val args: WhatsNewFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWhatsNewBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.toolbar.navigationClickListener = {
            navigateUp()
        }

        val isTablet = FantasyViewUtils.isTablet(requireContext())
        binding.composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView detaches, so it matches the binding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // whatsNewObjectArray arrives as an array through Safe Args, and toList copies
                    // it into the list the screen expects.
                    WhatsNewScreen(whatsNewPageData = args.whatsNewObjectArray.toList(), isTablet = isTablet)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Version codes that come with What's New pages.
         */
        private val WHATS_NEW_VERSION_CODES = arrayOf(613)

        /**
         * True when the running version has pages and the previously known version did not
         * already show them.
         */
        fun hasWhatsNewToShow(previousVersion: Int): Boolean {
            // and is the non-short-circuit Boolean operator, so both lookups always run, but the
            // result equals &&. If running 613: previous 612 gives true, previous 613 gives false;
            // if running 614, it is false regardless.
            return WHATS_NEW_VERSION_CODES.contains(BuildConfig.VERSION_CODE) and
                !WHATS_NEW_VERSION_CODES.contains(previousVersion)
        }
    }
}
