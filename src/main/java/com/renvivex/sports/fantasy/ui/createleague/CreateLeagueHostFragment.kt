/*
 * Hosts a league-creation wizard as a ViewPager2 whose current page follows the `currentView`
 * LiveData of a `CreateLeagueViewModel` scoped to the create-league navigation graph. Swiping is
 * turned off, so page changes come from that LiveData, and the confirmation value navigates to a
 * separate screen. The toolbar navigation button and the modal host's back dispatcher both route
 * to `handleCancel`, which asks before discarding when a league name has been entered. A
 * lifecycle-observing tracker builds a tracking spec from whichever page is showing.
 */
package com.renvivex.sports.fantasy.ui.createleague

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentCreateLeagueHostBinding
import com.renvivex.sports.fantasy.util.CreateLeagueNameTrackingSpec
import com.renvivex.sports.fantasy.util.CreateLeagueScoringTrackingSpec
import com.renvivex.sports.fantasy.util.CreateLeagueSizeTrackingSpec
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreateLeagueHostFragment : Hilt_CreateLeagueHostFragment() {
    private var _binding: FragmentCreateLeagueHostBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding: FragmentCreateLeagueHostBinding
        get() = _binding!!

    /**
     * Scoped to the `create_league_nav_graph` back stack entry, so the same instance is returned
     * while that graph stays on the back stack.
     */
    private val createLeagueViewModel: CreateLeagueViewModel
            by hiltNavGraphViewModels(R.id.create_league_nav_graph)
    /**
     * Scoped to the modal flow host fragment; it stays null when no host is found, and
     * `handleCancel` then cannot close the flow.
     */
    var hostViewModel: CreateLeagueFlowViewModel? = null
    val args by navArgs<CreateLeagueHostFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val flowHost = findModalFlowHostFragment()
        flowHost?.let {
            hostViewModel = viewModels<CreateLeagueFlowViewModel>(ownerProducer = {
                it
            }).value
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the reference so no host view model is held after detach.
        hostViewModel = null
    }

    /**
     * The lambda reads `binding`, so it must only run while the view exists. Pages 0, 1 and 2 map
     * to name, scoring and size specs, and any other index yields null.
     */
    private val tracker = TrackingHandler(this, false) {
        when (binding.viewPager.currentItem) {
            0 -> CreateLeagueNameTrackingSpec(
                createLeagueViewModel.fantasySharedPref,
                createLeagueViewModel.fantasyTeam
            )
            1 -> CreateLeagueScoringTrackingSpec(
                createLeagueViewModel.fantasySharedPref,
                createLeagueViewModel.fantasyTeam
            )
            2 -> CreateLeagueSizeTrackingSpec(
                createLeagueViewModel.fantasySharedPref,
                createLeagueViewModel.fantasyTeam
            )
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in `onCreate` so the tracker follows the fragment's own lifecycle, not the view's.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCreateLeagueHostBinding.inflate(inflater, container, false)
        createLeagueViewModel.setProductInfo(args.sport, args.leagueType)
        setupViewPager()

        binding.toolbar.setNavigationClickListener {
            handleCancel()
        }

        // Registered on the modal flow host's dispatcher with this fragment's view as the
        // lifecycle owner, so it is removed when the view is destroyed and only runs while the
        // view is started.
        findModalFlowHostFragment()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleCancel()
        }

        binding.appbar.addPaddingForStatusBar()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun handleCancel() {
        val name = createLeagueViewModel.getName()
        // A null or empty name closes the flow at once; a name such as "A" brings up the discard
        // dialog instead.
        if (name.isNullOrEmpty()) {
            hostViewModel?.close()
        } else {
            val dialog = MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.create_league_discard)
                .setPositiveButton(R.string.discard) { _, _ ->
                    FantasyViewUtils.dismissKeyboard(binding.root)
                    hostViewModel?.close()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            dialog.show()
        }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = CreateLeaguePagerAdapter()
        // Keeps one page on each side of the current one alive, so neighbouring pages are not
        // recreated on each step.
        binding.viewPager.offscreenPageLimit = 1
        // Blocks swipes so only the view model's `currentView` decides which page is shown.
        binding.viewPager.isUserInputEnabled = false
        createLeagueViewModel.currentView.observe(viewLifecycleOwner) { index ->
            // Index 3 is past the pager pages and leads to the confirmation screen
            if (index == CreateLeagueViewModel.VIEW_CREATE_LEAGUE_CONFIRMATION) {
                val direction = CreateLeagueHostFragmentDirections
                    .actionCreateLeagueHostFragmentToCreateLeagueConfirmationFragment()
                findNavController().safeNavigate(direction)
            } else {
                // Set before sending tracking so the tracker lambda reads the new page index.
                binding.viewPager.currentItem = index
                tracker.trySendTrackingInfo()
            }
        }
    }

    inner class CreateLeaguePagerAdapter :
        FragmentStateAdapter(this@CreateLeagueHostFragment) {

        override fun getItemCount(): Int {
            // The page count comes from the view model's section list, not a fixed number.
            return createLeagueViewModel.viewPagerSections.size
        }

        override fun createFragment(position: Int): Fragment {
            // Maps the section constant stored at that position rather than the position itself,
            // so page order follows `viewPagerSections`, and an unknown constant throws.
            return when (createLeagueViewModel.viewPagerSections[position]) {
                CreateLeagueViewModel.VIEW_CREATE_LEAGUE_NAME -> CreateLeagueNameFragment.newInstance()
                CreateLeagueViewModel.VIEW_CREATE_LEAGUE_SCORING_FORMAT -> CreateLeagueScoringFragment.newInstance()
                CreateLeagueViewModel.VIEW_CREATE_LEAGUE_SIZE -> CreateLeagueSizeFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid create league section")
            }
        }
    }
}
