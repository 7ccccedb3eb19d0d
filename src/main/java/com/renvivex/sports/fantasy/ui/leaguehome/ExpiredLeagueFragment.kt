/*
 * Inflates the expired-league layout with view binding, hands its root to doViewBinding and opts
 * out of event bus registration.
 */
package com.renvivex.sports.fantasy.ui.leaguehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvivex.sports.fantasy.databinding.FragmentExpiredLeagueBinding
import com.renvivex.sports.fantasy.ui.BaseFragment

class ExpiredLeagueFragment : BaseFragment() {

    // Controls
    private val binding get() = _binding!!
    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view; the binding
     * getter throws outside the period from onCreateView to onDestroyView.
     */
    private var _binding: FragmentExpiredLeagueBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentExpiredLeagueBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun registerOnEventBus(): Boolean {
        // This screen subscribes to no events, so it tells the base class not to register it.
        return false
    }
}
