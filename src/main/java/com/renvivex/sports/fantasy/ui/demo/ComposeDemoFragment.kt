/*
 * Shows one of two data table previews in a ComposeView and switches between them from the
 * toolbar's text button. The button flips `showFade` and calls updateComposeContent again, which
 * replaces the composition content with setContent. The composition is disposed when the view
 * tree's lifecycle is destroyed, and the binding is cleared in onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.databinding.FragmentComposeDemoBinding
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.composables.FadeDataTablePreview
import com.renvivex.sports.fantasy.view.composables.StickyColumnDataTablePreview
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ComposeDemoFragment : Hilt_ComposeDemoFragment() {
    private var _binding: FragmentComposeDemoBinding? = null
    private val binding get() = _binding!! // this property is only valid between onCreateView and onDestroyView.
    /**
     * A plain field, not Compose state, so changing it does not recompose by itself; the toggle
     * must call updateComposeContent. It resets to true whenever a new fragment instance is
     * created.
     */
    private var showFade = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComposeDemoBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        updateComposeContent()
        return binding.root
    }

    private fun updateComposeContent() {
        binding.composeView.apply {
            // Ties disposal of the composition to the lifecycle owner of the view tree, which for
            // a fragment is its view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                if (showFade) {
                    FadeDataTablePreview()
                } else {
                    StickyColumnDataTablePreview()
                }
            }
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationClickListener {
                // This uses the View extension findNavController, which finds the controller by
                // walking up the view hierarchy.
                this.findNavController().navigateUp()
            }
            setTextButtonOnClickListener {
                // Example: with showFade true, one tap sets it to false and the content switches
                // to StickyColumnDataTablePreview.
                showFade = !showFade
                updateComposeContent()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
