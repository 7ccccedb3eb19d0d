/*
 * Shows a league's scoring-category settings as a list and keeps the list in step with the view
 * model's UI state. When the view is created it asks the view model to fetch the
 * scoring-categories page. While the fragment is started it collects the state flow: each emission
 * toggles the progress bar, then either rebuilds the list or shows an error dialog.
 * `selectedTabIndex` is shared by the adapter's tab callback, `bindSettings` and the saved state,
 * so the chosen group survives both reloads and recreation.
 */
package com.renvivex.sports.fantasy.ui.matchup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLeagueSettingsPageBinding
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsItem
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsPageFragment
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsPageType
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsSegmentedControl
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsUiState
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsViewModel
import com.renvivex.sports.fantasy.util.AlertUtils
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * With the base class passed to the annotation, the class extends the Hilt-generated
 * `Hilt_ScoringCategoriesFragment`, which in turn extends `BaseSettingsDialogFragment`.
 */
@AndroidEntryPoint(BaseSettingsDialogFragment::class)
class ScoringCategoriesFragment : Hilt_ScoringCategoriesFragment() {

    /** Saved state key for selected tab index */
    companion object {
        private const val STATE_SELECTED_TAB_INDEX = "state_selected_tab_index"
    }

    val viewModel by viewModels<LeagueSettingsViewModel>()
    override val tabletDialogSize: TabletDialogSize get() = TabletDialogSize.Form

    private var _binding: FragmentLeagueSettingsPageBinding? = null
    /**
     * `checkNotNull` throws if the binding is read before `onCreateView` or after `onDestroyView`.
     */
    private val binding get() = checkNotNull(_binding)
    private var adapter: LeagueSettingsPageFragment.LeagueSettingsAdapter? = null

    /**
     * This is an index into the settings data groups. `onCreate` restores it, the adapter gets it
     * as its initial tab, and the tab callback updates it.
     */
    private var selectedTabIndex: Int = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeagueSettingsPageBinding.inflate(inflater, container, false)
        setupToolbar()
        setupRecyclerView()
        binding.appbar.addPaddingForStatusBar()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // `getInt` returns 0 when the key is absent.
            selectedTabIndex = it.getInt(STATE_SELECTED_TAB_INDEX)
        }
        lifecycleScope.launch {
            // Collection starts again each time the fragment reaches STARTED, which comes after
            // `onCreateView`, so the binding exists by then. On restart, the state flow
            // re-delivers its current value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.leagueSettingsUiState.collect { settings ->
                    bindSettings(settings)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch runs on every view creation, including when the view is recreated after
        // returning from the back stack.
        viewModel.fetchSettings(LeagueSettingsPageType.PAGE_SCORING_CATEGORIES)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_TAB_INDEX, selectedTabIndex)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            navigationClickListener = {
                findNavController().popBackStack()
            }
            title = requireContext().getString(R.string.scoring_categories)
            subtitle = null
            navigationIconRes = R.drawable.close
        }
    }

    private fun setupRecyclerView() {
        // `onCreate` runs before `onCreateView`, so a restored index reaches the adapter as its
        // initial tab.
        adapter = LeagueSettingsPageFragment.LeagueSettingsAdapter(onTabSelected = { tabIndex ->
            selectedTabIndex = tabIndex
            updateItems(tabIndex)
        }, initialTabIndex = selectedTabIndex)
        binding.recyclerView.addPaddingForNavigation()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun bindSettings(state: LeagueSettingsUiState) {
        binding.progressBar.isVisible = state.loading
        // A null `settings` means nothing has arrived yet, so only the progress bar is updated.
        if (state.settings != null) {
            if (state.settings.isSuccessful) {
                updateItems(selectedTabIndex)
            } else {
                AlertUtils.showAlertDialogWithOk(
                    context = requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = state.settings.errorMessage,
                    fragmentManager = childFragmentManager
                )
            }
        }
    }

    private fun updateItems(tabIndex: Int) {
        val currentData = viewModel.leagueSettingsUiState.value.settings?.data
        // This holds the rows of the chosen group. It is empty when there is no data or the group
        // has no items.
        val items = currentData?.get(tabIndex)?.items.orEmpty().toMutableList<LeagueSettingsItem>()
        // For example, two groups titled "Batting" and "Pitching" give a list that opens with a
        // segmented control showing both titles, followed by the selected group's rows. With one
        // group, no control is added.
        if ((viewModel.leagueSettingsUiState.value.settings?.data?.size ?: 0) > 1) {
            val tabTitles =
                viewModel.leagueSettingsUiState.value.settings?.data?.map { it.title.orEmpty() }
                    .orEmpty()
            items.add(0, LeagueSettingsSegmentedControl(tabTitles))
        }
        // `adapter` is null only before `setupRecyclerView` has run, so the call is skipped in
        // that case.
        adapter?.submitList(items)
    }
}
