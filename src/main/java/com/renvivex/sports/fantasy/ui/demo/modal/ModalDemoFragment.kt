/*
 * Shows a demo screen whose two buttons open the simple modal and the modal flow through
 * graph-level navigation actions, and toggles the screen background whenever the shared view model
 * emits ChangeBackground. The view model is scoped to the component demo nav graph, so any
 * destination in that graph that requests it gets this same instance. Events are collected from
 * onCreate, but handling happens only while the fragment is at least STARTED, which is when the
 * view binding exists.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentModalDemoBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ModalDemoFragment : Hilt_ModalDemoFragment() {

    private var _binding: FragmentModalDemoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * One instance lives as long as the component demo nav graph is on the back stack, not just
     * this fragment.
     */
    val viewModel: ModalDemoViewModel by hiltNavGraphViewModels(R.id.component_demo_nav_graph)

    /**
     * Kept only on this instance and never written to the saved state bundle, so a recreated
     * fragment starts from the theme surface colour again.
     */
    var showGreenBackground: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection pauses below STARTED, so changeBackground never touches the binding while
            // the view is torn down.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        ModalDemoEvent.ChangeBackground -> changeBackground()
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModalDemoBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()

        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }

        binding.simpleModalButton.setOnClickListener {
            val action = ComponentDemoNavGraphDirections.actionShowSimpleModal()
            findNavController().safeNavigate(action)
        }

        binding.flowModalButton.setOnClickListener {
            val action = ComponentDemoNavGraphDirections.actionShowModalFlow()
            findNavController().safeNavigate(action)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // stays on the back stack.
        _binding = null
    }

    internal fun changeBackground() {
        // Each event flips the flag: from false the first event gives green, and a second event
        // returns to the theme's surfacePrimary colour.
        showGreenBackground = !showGreenBackground

        val backgroundColor = if (showGreenBackground) {
            requireContext().getColor(R.color.ucp_green_50)
        } else {
            FantasyViewUtils.getThemeColor(requireContext(), R.attr.surfacePrimary)
        }

        binding.root.setBackgroundColor(backgroundColor)
    }
}
