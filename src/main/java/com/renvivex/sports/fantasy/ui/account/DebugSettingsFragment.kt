/*
 * Inflates the debug settings layout through view binding and applies the status-bar and
 * navigation padding helpers. It wires one button to the component demo screen and the toolbar's
 * navigation icon to pop the back stack. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.renvivex.sports.fantasy.databinding.FragmentDebugSettingsBinding
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar

class DebugSettingsFragment : Fragment() {

    private var _binding: FragmentDebugSettingsBinding? = null
    /**
     * Throws if read outside that window, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDebugSettingsBinding.inflate(inflater, container, false)

        setupToolbar()
        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()

        binding.buttonComponentsDemo.setOnClickListener {
            findNavController().safeNavigate(
                DebugSettingsFragmentDirections.actionDebugSettingsFragmentToComponentDemoFragment()
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, and dropping the binding here stops it from holding
        // the destroyed view hierarchy.
        _binding = null
    }

    private fun setupToolbar() {
        val toolbar: FantasyCollapsibleToolbar = binding.toolbar
        toolbar.setNavigationClickListener {
            // Pops through the NavController found from the toolbar view rather than through the
            // fragment's own lookup.
            toolbar.findNavController().popBackStack()
        }
    }
}
