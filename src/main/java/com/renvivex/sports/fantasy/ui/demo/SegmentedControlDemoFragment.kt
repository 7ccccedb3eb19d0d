/*
 * Shows a demo of a segmented toggle group with the first button pre-selected and a toolbar whose
 * navigation icon navigates up. The binding lives only between onCreateView and onDestroyView, and
 * each screen edge gets padding from a helper.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.renvivex.sports.fantasy.databinding.FragmentSegmentedControlDemoBinding
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SegmentedControlDemoFragment : Hilt_SegmentedControlDemoFragment() {
  private var _binding: FragmentSegmentedControlDemoBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, when _binding is null.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager attaches the returned root itself.
    _binding = FragmentSegmentedControlDemoBinding.inflate(inflater, container, false)

    binding.appbar.addPaddingForStatusBar()
    binding.content.addPaddingForNavigation()

    setupToolbar()

    // Set the default to button 1
    binding.toggleButtonGroup.check(binding.button1.id)

    return binding.root
  }

  private fun setupToolbar() {
    binding.toolbar.setNavigationClickListener { findNavController().navigateUp() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the binding so the destroyed views are not held while the fragment lives on.
    _binding = null
  }
}
