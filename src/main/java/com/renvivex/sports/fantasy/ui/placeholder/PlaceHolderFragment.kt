/*
 * Fragment whose view is a RecyclerView filled by PlaceHolderAdapter. The binding is created in
 * onCreateView and nulled in onDestroyView, so the fragment holds no views after they are
 * destroyed.
 */
package com.renvivex.sports.fantasy.ui.placeholder

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvivex.sports.fantasy.databinding.FragmentPlaceholderBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_PlaceHolderFragment as the superclass, and that class performs the
 * injection.
 */
@AndroidEntryPoint(Fragment::class)
class PlaceHolderFragment : Hilt_PlaceHolderFragment() {

    private var _binding: FragmentPlaceholderBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentPlaceholderBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = PlaceHolderAdapter()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(): PlaceHolderFragment {
            return PlaceHolderFragment()
        }
    }
}
