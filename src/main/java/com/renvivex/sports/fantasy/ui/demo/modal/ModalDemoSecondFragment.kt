/*
 * Shows a counter from a ViewModel shared across the modal_demo_nav_graph and sends a button click
 * to a separate ModalDemoViewModel owned by the fragment that hosts the modal flow. onAttach looks
 * up that host and onDetach drops it. The counter is collected from onCreate, but only while the
 * fragment is STARTED, and it writes into a binding that exists only between onCreateView and
 * onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentModalDemoSecondBinding
import com.renvivex.sports.fantasy.util.addPaddingForKeyboard
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ModalDemoSecondFragment : Hilt_ModalDemoSecondFragment() {

    private var _binding: FragmentModalDemoSecondBinding? = null

    // Obtain a reference to the same ViewModel instance as the navigation host that contains this second fragment
    val innerViewModel by hiltNavGraphViewModels<ModalDemoViewModel>(R.id.modal_demo_nav_graph)

    var hostViewModel: ModalDemoViewModel? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Locate the top-level demo fragment containing the modal flow and use its ViewModel
        findModalFlowHostFragment()?.let { host ->
            val viewModel: ModalDemoViewModel by viewModels(ownerProducer = { host })
            hostViewModel = viewModel
        }
    }

    override fun onDetach() {
        super.onDetach()
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // A fragment reaches STARTED only after its view exists and leaves it before
            // onDestroyView, so the binding is set whenever this block runs.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                innerViewModel.counterState.collect {
                    // A counter value of 3 is shown as the text "3".
                    binding.counter.text = "$it"
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModalDemoSecondBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()

        binding.inputText.addPaddingForKeyboard()

        binding.toolbar.setNavigationClickListener { findNavController().navigateUp() }

        binding.simpleModalAsFragmentButton.setOnClickListener {
            hostViewModel?.showSimpleModalAsFragment()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }
}
