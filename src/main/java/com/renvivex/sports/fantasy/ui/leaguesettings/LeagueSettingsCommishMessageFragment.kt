/*
 * Shows the league's commissioner message page, using a LeagueSettingsViewModel that is shared by
 * every fragment in the league settings nav graph. onCreate starts collecting the view model's UI
 * state. onViewCreated asks the view model to fetch this page. Each state that has finished
 * loading is passed to setupUi, which shows either the message and footer or an empty placeholder.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLeagueSettingsCommishMessageBinding
import com.renvivex.sports.fantasy.util.LeagueSettingsCommishMessageTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addBottomPaddingForStatusAndNavigationBars
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeagueSettingsCommishMessageFragment : Hilt_LeagueSettingsCommishMessageFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold on to a destroyed view hierarchy;
     * reading binding outside that window throws IllegalStateException.
     */
    private var _binding: FragmentLeagueSettingsCommishMessageBinding? = null
    internal val binding: FragmentLeagueSettingsCommishMessageBinding
        get() = checkNotNull(_binding)

    /**
     * Scoped to league_settings_nav_graph, so this state outlives this fragment for as long as the
     * graph stays on the back stack.
     */
    val viewModel by hiltNavGraphViewModels<LeagueSettingsViewModel>(R.id.league_settings_nav_graph)
    
    /**
     * Passing a lambda means the view model is read only when TrackingHandler invokes it, not
     * while this field is initialised.
     */
    private val tracker = TrackingHandler(this) { 
        LeagueSettingsCommishMessageTrackingSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeagueSettingsCommishMessageBinding.inflate(inflater, container, false)
        // Must run after inflate, because setupToolbar reads binding.
        setupToolbar()
        binding.appbar.addPaddingForStatusBar()
        binding.content.addBottomPaddingForStatusAndNavigationBars()
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the user returns to this page from the back
        // stack.
        viewModel.fetchSettings(LeagueSettingsPageType.PAGE_COMMISH_MESSAGE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Collection runs only while the fragment is at least STARTED, which comes after
        // onCreateView, so binding is set when the first state is handled.
        lifecycleScope.launchWhenStarted {
            viewModel.leagueSettingsUiState.collect { uiState ->
                binding.progressBar.visibility =
                    if (uiState.loading) View.VISIBLE
                    else View.GONE
                // While loading, the previous content stays on screen and only the spinner
                // changes.
                if (uiState.loading) {
                    return@collect
                }
                setupUi(uiState.settings?.data)
            }
        }
        
        lifecycle.addObserver(tracker)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationClickListener {
                findNavController().popBackStack()
            }
            title = LeagueSettingsPageType.PAGE_COMMISH_MESSAGE.title
            subtitle = viewModel.leagueName
        }
    }
    
    internal fun setupUi(settingsPages: List<LeagueSettingsPage>?) {
        // Only the first page is rendered; a null list, an empty list or a first page with null
        // items all lead to the empty state.
        val items = settingsPages.orEmpty().firstOrNull()?.items.orEmpty()
        if (items.isEmpty()) {
            binding.messageContainer.visibility = View.GONE
            binding.noMessageContainer.visibility = View.VISIBLE
            return
        }
        binding.messageContainer.visibility = View.VISIBLE
        binding.noMessageContainer.visibility = View.GONE
        items.forEachIndexed { index, leagueSettingsListItem ->
            when (leagueSettingsListItem.type) {
                // Every LIST_MESSAGE item writes to the same view, so a later one overwrites an
                // earlier one.
                LeagueSettingsListItemType.LIST_MESSAGE -> {
                    binding.commishMessage.apply {
                        description = leagueSettingsListItem.description
                        // For items [message, footer], index 0 is less than lastIndex 1, so the
                        // divider shows; a message in the last position gets none.
                        showDivider = index < items.lastIndex
                    }
                }
                // Both footer types fill one view, so the last footer in the list wins.
                LeagueSettingsListItemType.LIST_PAGE_FOOTER,
                LeagueSettingsListItemType.LIST_SECTION_FOOTER -> {
                    binding.footer.setFooter(leagueSettingsListItem.description)
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
