/*
 * Acts as a base for dialogs whose content is a nested navigation graph. onCreateView inflates the
 * dialog layout, finds the inner NavHostFragment, inflates the graph from navGraphId, optionally
 * replaces its start destination, and sets it with startDestinationArgs. A back press first pops
 * inside the graph and falls back to navigateUp only when the graph cannot go up any further. The
 * binding exists only between onCreateView and onDestroyView, so showToastInModal must be called
 * while the view is alive.
 */
package com.renvivex.sports.fantasy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentFantasyDialogBinding
import com.renvivex.sports.fantasy.util.addMarginForStatusBar
import com.renvivex.sports.fantasy.view.ToastInfo

abstract class FantasyDialogFlowHostFragment : FantasyDialogFragment() {

    private var _binding: FragmentFantasyDialogBinding? = null

    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentFantasyDialogBinding
        get() = _binding!!

    @get:NavigationRes
    abstract val navGraphId: Int

    open val startDestinationArgs: Bundle?
        get() = null

    @get:IdRes
    open val overrideStartDestination: Int?
        get() = null

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFantasyDialogBinding.inflate(inflater)
        val navHostFragment: NavHostFragment =
            childFragmentManager.findFragmentById(R.id.dialog_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // The start destination is overridden before setGraph, so the graph opens directly on that
        // destination.
        val navGraph = navController.navInflater.inflate(navGraphId).apply {
            overrideStartDestination?.let { setStartDestination(it) }
        }
        navController.setGraph(navGraph, startDestinationArgs)

        // No callback is added when the dialog is not a ComponentDialog; the callback is tied to
        // this fragment's lifecycle.
        onBackPressedDispatcher?.addCallback(this) {
            if (!navController.navigateUp()) {
                navigateUp()
            }
        }

        // The toast is pushed below the status bar because the base class lets content draw behind
        // the system bars.
        binding.toast.addMarginForStatusBar(64f)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun showToastInModal(toastInfo: ToastInfo) {
        binding.toast.show(toastInfo)
    }
}
