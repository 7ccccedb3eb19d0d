/*
 * Hosts the advice screen: it inflates a layout with a toolbar, an ad view and a content
 * container, puts one AdviceContentFragment into that container, and sets up the ad from the view
 * model's tracking spec. The ad collector starts in onCreate but reads the binding. It runs only
 * while the fragment is STARTED, which falls between onViewCreated and onDestroyView, when the
 * binding is set. The toolbar's back action opens the lobby and its menu action opens search.
 */
package com.renvivex.sports.fantasy.ui.advice

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentAdviceBinding
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AdviceHostFragment : Hilt_AdviceHostFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): AdviceHostFragment {
            return AdviceHostFragment()
        }
    }

    /**
     * Supplies the tracking spec, the fantasy team and the prefs that are passed to the ad view.
     */
    internal val viewModel by viewModels<TrackingHostViewModel>()

    private var _binding: FragmentAdviceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    internal val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The collection is cancelled on stop and started again on each return to STARTED, so
            // the spec can arrive more than once and the guard below is needed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trackingSpec.collect {
                    if (binding.adView.adHasBeenSetup) return@collect // Don't double "setup" the view if the new data comes through.
                    // The spec may be null, and then the ad is set up with a null pageViewGuid.
                    binding.adView.setup(
                        team = viewModel.fantasyTeam,
                        page = AdPage.News,
                        pageViewGuid = it?.pageViewGuid,
                        pref = viewModel.prefs
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentAdviceBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Only add the content fragment if it isn't already there (e.g. after a configuration change).
        if (childFragmentManager.findFragmentById(binding.adviceContent.id) == null) {
            // The content fragment is told to track on start, and this host handles only the ad
            // tracking.
            val fragment = AdviceContentFragment.newInstance(trackOnStart = true)
            childFragmentManager.beginTransaction()
                .add(binding.adviceContent.id, fragment)
                .commit()
        }
    }

    private fun setupToolbar() {
        val fantasyToolbar = binding.toolbar
        fantasyToolbar.title = getString(R.string.title_advice)
        // The safe cast means the button does nothing when the host activity is not MainActivity.
        fantasyToolbar.navigationClickListener = { (activity as? MainActivity)?.showLobby() }
        fantasyToolbar.menuItemClickListener = {
            fantasyToolbar.findNavController().safeNavigate(R.id.action_goTo_searchFragment)
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment can outlive its view, and the old view must not
        // be kept.
        _binding = null
    }
}
