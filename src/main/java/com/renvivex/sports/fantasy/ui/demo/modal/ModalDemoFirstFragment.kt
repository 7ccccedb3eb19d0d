package com.renvivex.sports.fantasy.ui.demo.modal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentModalDemoFirstBinding
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ModalDemoFirstFragment : Hilt_ModalDemoFirstFragment() {

    private var _binding: FragmentModalDemoFirstBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Access host ViewModel for events (close).
     */
    var hostViewModel: ModalDemoViewModel? = null

    /**
     * ViewModel scoped to the modal demo nav graph.
     */
    val innerViewModel: ModalDemoViewModel by hiltNavGraphViewModels(R.id.modal_demo_nav_graph)

    /**
     * Resolved at attach. Without a modal flow host, hostViewModel stays null and close or
     * background taps do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Get host ViewModel
        findModalFlowHostFragment()?.let { hostFragment ->
            val hostVm: ModalDemoViewModel by viewModels(ownerProducer = { hostFragment })
            // Reading the lazy viewModels delegate here fetches or creates the ViewModel owned by
            // the host fragment.
            hostViewModel = hostVm
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so this fragment keeps no reference to the host's ViewModel
        // afterwards.
        hostViewModel = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModalDemoFirstBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()

        // Toolbar navigation icon - try back navigation first, close if at origin
        binding.toolbar.setNavigationClickListener {
            // Try to navigate back within the modal's nav graph
            val navigatedBack = findNavController().navigateUp()
            // If we couldn't navigate back, we're at the origin - close the modal
            if (!navigatedBack) {
                // navigateUp returns false at the graph's start destination, so only then is the
                // whole modal closed.
                hostViewModel?.close()
            }
        }

        // Navigate to second fragment within this nav graph
        binding.nextButton.setOnClickListener {
            findNavController().safeNavigate(
                ModalDemoFirstFragmentDirections.actionModalDemoFirstToModalDemoSecond()
            )
        }

        // Alert button
        binding.alertButton.setOnClickListener {
            RedesignUtils.showDialogWithOk(
                requireContext(),
                "Alert Test",
                message = "Alert message"
            )
        }

        // Counter button - demonstrates inner ViewModel
        binding.counterButton.setOnClickListener {
            // Using inner ViewModel (nav graph ViewModel) - lifecycle tied to this nav graph
            innerViewModel.incrementCounter()
        }

        // Change background button - demonstrates host ViewModel (modal-shared state)
        binding.changeBackgroundButton.setOnClickListener {
            // Using host ViewModel (scoped to the modal host fragment)
            hostViewModel?.changeBackground()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released along with it.
        _binding = null
    }
}
