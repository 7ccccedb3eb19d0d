/*
 * Shows the glossary screen from a PlayerStatsViewModel shared within the research tabbed
 * navigation graph. Collection of its glossary state starts in onCreate and runs only while the
 * fragment is started. Each Success state rebuilds the section views in the container, and each
 * Error state opens a dialog. The binding exists only between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentGlossaryBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.GlossarySectionView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class GlossaryFragment : Hilt_GlossaryFragment() {

    /**
     * Scoped to research_tabbed_nav_graph, so fragments in that graph get the same view model
     * instance and its state.
     */
    val viewModel: PlayerStatsViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)

    private var _binding: FragmentGlossaryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The fragment reaches STARTED only after onCreateView and leaves it before
            // onDestroyView, so updateGlossaryUi always has a binding here. Collection restarts on
            // every start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.glossaryUiState.collect {
                    updateGlossaryUi(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the returned root itself, so it is not attached here.
        _binding = FragmentGlossaryBinding.inflate(inflater, /* root = */ container, /* attachToRoot = */ false)

        binding.appbar.addPaddingForStatusBar()
        binding.scrollView.addPaddingForNavigation()

        setupToolbar()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar

        toolbar.navigationClickListener = {
            toolbar.findNavController().navigateUp()
        }
    }

    /**
     * A Success with null data leaves the screen unchanged. A Success with null sections still
     * clears the container and adds nothing. Other states are ignored.
     */
    internal fun updateGlossaryUi(state: UiState<GlossaryViewData>) {
        when (state) {
            is UiState.Success -> { state.data?.let { viewData ->
                binding.toolbar.title = viewData.title

                val glossarySectionViews = viewData.data?.map {
                    val view = GlossarySectionView(requireContext())
                    view.bindWithGlossarySection(it, viewData.labelWidth)
                    view
                }

                // Emptied first so that each new emission replaces the sections instead of
                // appending to them.
                binding.sectionsContainer.removeAllViews()
                glossarySectionViews?.forEach {
                    binding.sectionsContainer.addView(it)
                }
            }}
            is UiState.Error -> {
                showError(state.errorMessage)
            }
            else -> Unit
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }
}
