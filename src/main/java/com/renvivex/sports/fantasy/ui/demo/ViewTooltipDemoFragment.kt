/*
 * Shows five buttons that each open a tooltip anchored to the button itself, trying out the
 * alignment and placement options. Every click builds a fresh FantasyTooltip with the same title,
 * message and button text and calls show. Only the anchor, the alignment and, for three buttons,
 * the placement differ. Listeners are attached in onCreateView right after the binding is set, and
 * the binding is cleared in onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.databinding.FragmentViewTooltipDemoBinding
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.FantasyTooltip
import com.renvivex.sports.fantasy.view.FantasyTooltipAlignment
import com.renvivex.sports.fantasy.view.FantasyTooltipPlacement

class ViewTooltipDemoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws IllegalStateException
     * outside that window.
     */
    private var _binding: FragmentViewTooltipDemoBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewTooltipDemoBinding.inflate(inflater, container, false).apply {
            appbar.addPaddingForStatusBar()
        }

        // Both setup calls read binding, so they must follow the assignment above.
        setupToolbar()
        setupTooltips()

        return binding.root
    }

    fun setupToolbar() = with(binding) {
        // Up navigation pops this screen using the NavController found from the toolbar.
        toolbar.setNavigationClickListener {
            toolbar.findNavController().navigateUp()
        }
    }

    private fun setupTooltips() = with(binding) {
        topLeftButton.setOnClickListener {
            // A new tooltip is built on each click and nothing here keeps a reference to it; the
            // empty trailing lambda adds no action of its own. The two top buttons leave placement
            // unset, unlike the three below.
            FantasyTooltip(
                context = requireContext(),
                anchorView = topLeftButton,
                title = "Tip Title",
                message = "A concise,  helpful description of the tip or action. ",
                button1Text = "Got It",
                alignment = FantasyTooltipAlignment.LEFT
            ) {}.show()
        }
        topRightButton.setOnClickListener {
            FantasyTooltip(
                context = requireContext(),
                anchorView = topRightButton,
                title = "Tip Title",
                message = "A concise,  helpful description of the tip or action. ",
                button1Text = "Got It",
                alignment = FantasyTooltipAlignment.RIGHT
            ) {}.show()
        }
        // The center and bottom buttons pass placement ABOVE along with their alignment.
        centerButton.setOnClickListener {
            FantasyTooltip(
                context = requireContext(),
                anchorView = centerButton,
                title = "Tip Title",
                message = "A concise,  helpful description of the tip or action. ",
                button1Text = "Got It",
                alignment = FantasyTooltipAlignment.CENTER,
                placement = FantasyTooltipPlacement.ABOVE
            ) {}.show()
        }
        bottomLeftButton.setOnClickListener {
            FantasyTooltip(
                context = requireContext(),
                anchorView = bottomLeftButton,
                title = "Tip Title",
                message = "A concise,  helpful description of the tip or action. ",
                button1Text = "Got It",
                alignment = FantasyTooltipAlignment.LEFT,
                placement = FantasyTooltipPlacement.ABOVE
            ) {}.show()
        }
        bottomRightButton.setOnClickListener {
            FantasyTooltip(
                context = requireContext(),
                anchorView = bottomRightButton,
                title = "Tip Title",
                message = "A concise,  helpful description of the tip or action. ",
                button1Text = "Got It",
                alignment = FantasyTooltipAlignment.RIGHT,
                placement = FantasyTooltipPlacement.ABOVE
            ) {}.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so nothing here references the destroyed view hierarchy.
        _binding = null
    }
}
