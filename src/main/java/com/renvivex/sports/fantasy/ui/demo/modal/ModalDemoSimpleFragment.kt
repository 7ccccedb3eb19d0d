/*
 * Shows the modal demo as a dialog fragment that uses the page dialog size on tablets.
 * onCreateView inflates the binding and wires the toolbar's up-navigation and three buttons. One
 * button only asks the shared ViewModel to emit an event. The other two navigate to the flow
 * modal, either through the graph-wide action or through this fragment's own replace action. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentModalDemoSimpleBinding
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FantasyDialogFragment::class)
class ModalDemoSimpleFragment : Hilt_ModalDemoSimpleFragment() {
    private var _binding: FragmentModalDemoSimpleBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to component_demo_nav_graph, so every fragment in that graph gets this same instance
     * and can observe the events it emits.
     */
    val viewModel: ModalDemoViewModel by hiltNavGraphViewModels(R.id.component_demo_nav_graph)

    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Page

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModalDemoSimpleBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()

        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }

        binding.changeBackgroundButton.setOnClickListener {
            // This fragment does not collect the resulting event itself; the background change
            // happens wherever viewModel.events is observed.
            viewModel.changeBackground()
        }

        binding.showFlowModalButton.setOnClickListener {
            findNavController().safeNavigate(
                ComponentDemoNavGraphDirections.actionShowModalFlow()
            )
        }

        // Uses this fragment's own replace action id rather than the graph-wide show-flow action.
        binding.replaceWithFlowModalButton.setOnClickListener {
            findNavController().safeNavigate(
                ModalDemoSimpleFragmentDirections.actionReplaceWithFlowModal()
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy referenced.
        _binding = null
    }
}
