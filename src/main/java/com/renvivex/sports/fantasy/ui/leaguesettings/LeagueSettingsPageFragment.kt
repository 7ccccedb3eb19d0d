/*
 * Shows one league-settings page as a scrolling list, with a segmented control at the top when the
 * page's settings data holds more than one sub-page. The fragment asks the shared view model to
 * fetch the page named in its navigation arguments. It collects the view model's UI state while
 * started and, on a successful result, rebuilds the adapter's list for the selected tab. Selecting
 * a tab stores the index in both the fragment and the adapter, rebuilds the list and resends
 * tracking for the newly shown sub-page. The selected index is saved in the instance state so it
 * survives recreation.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLeagueSettingsPageBinding
import com.renvivex.sports.fantasy.databinding.ListItemSegmentedControlsBinding
import com.renvivex.sports.fantasy.util.LeagueSettingsAboutTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsPlayerPoliciesTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsPositionLimitsTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsRosterLimitsTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsScheduleTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsScoringCategoriesBattingTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsScoringCategoriesDefensiveTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsScoringCategoriesGenericTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsScoringCategoriesOffensiveTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsScoringCategoriesPitchingTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsScoringPoliciesTrackingSpec
import com.renvivex.sports.fantasy.util.LeagueSettingsTransactionsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.ListItemFooter16px
import com.renvivex.sports.fantasy.view.ListItemOneLineTitleNone16px
import com.renvivex.sports.fantasy.view.ListItemOneLineTitleNoneWithDatapoint16px
import com.renvivex.sports.fantasy.view.ListItemOneLineTitleNoneWithMinMax16px
import com.renvivex.sports.fantasy.view.ListItemSectionFooter
import com.renvivex.sports.fantasy.view.ListItemTwoLine
import com.renvivex.sports.fantasy.view.ListItemTwoLineWithDatapoint
import com.renvivex.sports.fantasy.view.ListSpacer
import com.renvivex.sports.fantasy.view.ListSpacerWithDivider
import com.renvivex.sports.fantasy.view.ListSubheader
import com.renvivex.sports.fantasy.view.ListSubheaderWithMinMax
import com.renvivex.sports.fantasy.view.Message
import com.renvivex.sports.fantasy.view.RangeCell
import com.renvivex.sports.fantasy.view.RangeSpacer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_LeagueSettingsPageFragment as the base class, which performs injection, so
 * this fragment must extend it rather than Fragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class LeagueSettingsPageFragment : Hilt_LeagueSettingsPageFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null at other
     * times.
     */
    private var _binding: FragmentLeagueSettingsPageBinding? = null
    /**
     * Throws if read while _binding is null, so callers must run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Kept nullable so onDestroyView can drop it along with the view; updateItems uses a safe call
     * on it.
     */
    private var adapter: LeagueSettingsAdapter? = null

    /**
     * Scoped to the league_settings_nav_graph back-stack entry, so every destination in that graph
     * shares this instance and its loaded settings.
     */
    val viewModel: LeagueSettingsViewModel by hiltNavGraphViewModels(R.id.league_settings_nav_graph)
    /**
     * The page argument gives both the toolbar title and the page passed to fetchSettings.
     */
    val args: LeagueSettingsPageFragmentArgs by navArgs()

    /**
     * Index of the shown sub-page, restored in onCreate and written by the adapter's tab callback,
     * so it still holds the right tab when the list is rebuilt after new state arrives.
     */
    private var selectedTabIndex = 0
    /**
     * Tracking key of the shown sub-page, set in updateItems just before tracking is sent, so the
     * spec factory below sees the current page.
     */
    private var trackingType: String? = null
    //region Tracking
    private val tracker = TrackingHandler(this, false) {
        // Maps trackingType to the matching tracking spec, each built from the same shared
        // preferences and team taken from the view model; a null or unmatched type yields null.
        when (trackingType) {

            // For example, a sub-page whose trackingType is "about" produces
            // LeagueSettingsAboutTrackingSpec.
            TRACKING_TYPE_ABOUT -> LeagueSettingsAboutTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            TRACKING_TYPE_PLAYER_POLICIES -> LeagueSettingsPlayerPoliciesTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_POSITION_LIMITS -> LeagueSettingsPositionLimitsTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_ROSTER_LIMITS -> LeagueSettingsRosterLimitsTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_SCHEDULE -> LeagueSettingsScheduleTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_SCORING_CAT_BATTING -> LeagueSettingsScoringCategoriesBattingTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_SCORING_CAT_DEFENSIVE -> LeagueSettingsScoringCategoriesDefensiveTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_SCORING_CAT_GENERIC -> LeagueSettingsScoringCategoriesGenericTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_SCORING_CAT_OFFENSIVE -> LeagueSettingsScoringCategoriesOffensiveTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_SCORING_CAT_PITCHING -> LeagueSettingsScoringCategoriesPitchingTrackingSpec(
                viewModel.fantasySharedPref, viewModel.fantasyTeam
            )
            TRACKING_TYPE_SCORING_POLICIES -> LeagueSettingsScoringPoliciesTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )
            TRACKING_TYPE_TRANSACTIONS -> LeagueSettingsTransactionsTrackingSpec(
                viewModel.fantasySharedPref,
                viewModel.fantasyTeam
            )

            else -> null
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the tab index is restored and before the state collection below starts, so
        // the first bind already sees the restored index.
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Missing key gives 0, the first tab, which is also the default for a fresh start.
            selectedTabIndex = it.getInt(STATE_SELECTED_TAB_INDEX)
        }
        // Registers the tracker with the fragment lifecycle; the TrackingHandler constructor shows
        // that it is a lifecycle observer.
        lifecycle.addObserver(tracker)

        // Collection runs on the fragment's lifecycle, not the view's; this holds up because the
        // view is created before STARTED and destroyed after STOPPED, so binding is set while
        // collecting.
        lifecycleScope.launch {
            // Collection is cancelled on stop and started again on each start, so every return to
            // the foreground binds the latest state again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.leagueSettingsUiState.collect { state ->
                    bindSettings(state)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentLeagueSettingsPageBinding.inflate(inflater, container, false)

        // Toolbar and list are set up on each view creation, because a fragment on the back stack
        // gets a fresh view and binding every time.
        setupToolbar()
        setupRecyclerView()

        // Pads the app bar so its content sits below the status bar.
        binding.appbar.addPaddingForStatusBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and dropping both references lets the old view tree be freed while
        // the fragment itself stays on the back stack.
        binding.recyclerView.adapter = null
        adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests settings for the page named in args every time the view is created, including
        // on return from the back stack; results arrive through leagueSettingsUiState.
        viewModel.fetchSettings(args.page)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the tab index so onCreate can restore it and pass it to the new adapter.
        outState.putInt(STATE_SELECTED_TAB_INDEX, selectedTabIndex)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // Navigating up pops this destination off the back stack.
            setNavigationClickListener { findNavController().popBackStack() }
            setTitle(args.page.title)
            // The subtitle comes from the shared view model, so it is read once when the view is
            // built.
            setSubtitle(viewModel.leagueName)
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts at the restored tab, so after recreation the segmented control shows
        // the same selection as the list.
        adapter = LeagueSettingsAdapter(
            onTabSelected = { index ->
                selectedTabIndex = index
                updateItems(index)
            },
            initialTabIndex = selectedTabIndex
        )
        // Adds bottom padding so the last rows are not hidden under the navigation bar.
        binding.recyclerView.addPaddingForNavigation()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

    }

    private fun bindSettings(state: LeagueSettingsUiState) {
        // The progress bar follows the loading flag on every emission, even when settings are
        // null.
        binding.progressBar.isVisible = state.loading
        // Null settings mean no result yet, so the list is left as it is.
        state.settings?.let { settings ->
            if (settings.isSuccessful) {
                // Rebuilds from the stored tab index rather than resetting to the first tab, so a
                // refreshed result keeps the user's tab.
                updateItems(selectedTabIndex)
            } else {
                // A failed result shows its error message in a dialog with an OK button and leaves
                // the list unchanged.
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = settings.errorMessage
                )
            }
        }
    }

    private fun updateItems(index: Int) {
        // Reads the current state value rather than taking it as a parameter, because tab clicks
        // call this method directly, outside the collector.
        val settings = viewModel.leagueSettingsUiState.value.settings
        val pages = settings?.data
        // With no data both selectedPage and the item list end up empty, so an empty list is
        // submitted.
        val selectedPage = pages?.get(index)
        // Copied into a mutable list so the segmented control can be inserted at the front without
        // changing the page's own items.
        val items = selectedPage?.items.orEmpty().toMutableList<LeagueSettingsItem>()
        // Parsed as (size or 0) > 1: null pages give 0 > 1, false; three pages give 3 > 1, true.
        val isMultiPage = pages?.size ?: 0 > 1
        // With several pages, a segmented control at the top switches between them
        if (isMultiPage) {
            // Untitled pages get empty tab titles, so the tab count always equals the page count.
            items.add(0, LeagueSettingsSegmentedControl(pages?.map { it.title ?: "" } ?: listOf()))
        }

        // With a single page the toolbar divider shows instead; with several, the segmented
        // control stands at the top.
        binding.toolbarDivider.isVisible = !isMultiPage

        // Must be set before trySendTrackingInfo so the spec factory builds the spec for this
        // sub-page, not the one shown before.
        trackingType = selectedPage?.trackingType
        tracker.trySendTrackingInfo()

        // The list is diffed with matchDiffUtil against the current one.
        adapter?.submitList(items)
    }

    /**
     * Common binding contract for every holder except the segmented control, so onBindViewHolder
     * can bind them all through one cast.
     */
    interface LeagueSettingsListItemVH {
        fun bind(item: LeagueSettingsListItem)
    }

    /**
     * Row types are told apart by each item's type ordinal; the only other item kind, the
     * segmented control, uses its own reserved view type.
     */
    class LeagueSettingsAdapter(
        val onTabSelected: (Int) -> Unit,
        val initialTabIndex: Int
    ) :
        ListAdapter<LeagueSettingsItem, RecyclerView.ViewHolder>(matchDiffUtil) {

        /**
         * Kept in the adapter so a rebound segmented control restores the last selection, not the
         * initial one.
         */
        private var currentTabIndex = initialTabIndex

        override fun getItemViewType(position: Int): Int {
            return when (val item = getItem(position)) {
                is LeagueSettingsListItem -> {
                    // The enum ordinal serves as view type, so it must stay below 1000 to avoid
                    // clashing with the segmented control's type.
                    item.type.ordinal
                }
                else -> VIEW_TYPE_SEGMENTED_CONTROLS
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every branch builds the row view in code with full width and wrapped height, except
            // the segmented control, which is inflated from its binding.
            return when (viewType) {
                LeagueSettingsListItemType.LIST_SUBHEADER.ordinal -> {
                    ListItemSubHeaderVH(
                        ListSubheader(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_SUBHEADER_MIN_MAX.ordinal -> {
                    ListItemSubHeaderWithMinMaxVH(
                        ListSubheaderWithMinMax(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_SPACER.ordinal -> {
                    ListItemSpacerVH(
                        ListSpacer(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_SPACER_WITH_DIVIDER.ordinal -> {
                    ListItemSpacerWithDividerVH(
                        ListSpacerWithDivider(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_ONE_LINE_WITH_DATAPOINT.ordinal -> {
                    ListItemOneLineTitleWithDatapointVH(
                        ListItemOneLineTitleNoneWithDatapoint16px(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_ONE_LINE_WITH_MIN_MAX.ordinal -> {
                    ListItemOneLineTitleWithMinMaxVH(
                        ListItemOneLineTitleNoneWithMinMax16px(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_RANGE_HEADER.ordinal -> {
                    ListItemOneLineTitleVH(
                        ListItemOneLineTitleNone16px(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_RANGE_CELL.ordinal -> {
                    RangeCellVH(
                        RangeCell(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_RANGE_SPACER.ordinal -> {
                    RangeSpacerVH(
                        RangeSpacer(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_TWO_LINE.ordinal -> {
                    ListItemTwoLineVH(
                        ListItemTwoLine(parent.context)
                            .apply {
                                // Descriptions are capped at four lines.
                                setDescriptionMaxLines(4)
                                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            })
                }
                LeagueSettingsListItemType.LIST_TWO_LINE_WITH_DATAPOINT.ordinal -> {
                    ListItemTwoLineWithDatapointVH(
                        ListItemTwoLineWithDatapoint(parent.context)
                            .apply {
                                descriptionMaxLines = 4
                                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            })
                }
                LeagueSettingsListItemType.LIST_PAGE_FOOTER.ordinal -> {
                    ListFooterVH(
                        ListItemFooter16px(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_SECTION_FOOTER.ordinal -> {
                    ListSectionFooterVH(
                        ListItemSectionFooter(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }
                LeagueSettingsListItemType.LIST_MESSAGE.ordinal -> {
                    ListMessageVH(
                        Message(parent.context)
                            .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                }

                VIEW_TYPE_SEGMENTED_CONTROLS -> {
                    SegmentedControlsVH(
                        ListItemSegmentedControlsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        onTabSelected
                    )
                }

                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SegmentedControlsVH) {
                // The holder's class follows from the item's view type, so these casts match the
                // item at this position.
                holder.bind(getItem(position) as LeagueSettingsSegmentedControl)
            } else {
                (holder as LeagueSettingsListItemVH).bind(getItem(position) as LeagueSettingsListItem)
            }
        }

        inner class ListItemSubHeaderVH(val view: ListSubheader) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                view.setTitle(item.label)
            }
        }

        inner class ListItemSubHeaderWithMinMaxVH(val view: ListSubheaderWithMinMax) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                // Only the title is set here; nothing from the item's datapoints is bound on this
                // row.
                view.title = item.label
            }
        }

        inner class ListItemSpacerVH(val view: ListSpacer) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            /**
             * Spacer rows carry no data, so binding does nothing.
             */
            override fun bind(item: LeagueSettingsListItem) {
            }
        }

        inner class ListItemSpacerWithDividerVH(val view: ListSpacerWithDivider) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
            }
        }

        inner class ListItemOneLineTitleWithDatapointVH(val view: ListItemOneLineTitleNoneWithDatapoint16px) :
            RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                view.title = item.label
                // Title and single datapoint are copied straight from the item.
                view.datapoint = item.datapoint
            }
        }

        inner class ListItemOneLineTitleWithMinMaxVH(val view: ListItemOneLineTitleNoneWithMinMax16px) :
            RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                view.title = item.label
                // Non-null datapoints must hold at least two entries: the first is shown as min,
                // the second as max; null datapoints leave both null.
                view.min = item.datapoints?.get(0)
                view.max = item.datapoints?.get(1)
            }
        }

        inner class ListItemOneLineTitleVH(val view: ListItemOneLineTitleNone16px) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                view.setTitle(item.label)
            }
        }

        inner class RangeCellVH(val view: RangeCell) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                // Range cells show the description and datapoint but no label.
                view.description = item.description
                view.datapoint = item.datapoint
            }
        }

        inner class RangeSpacerVH(val view: RangeSpacer) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            /**
             * Range spacers carry no data, so binding does nothing.
             */
            override fun bind(item: LeagueSettingsListItem) {
            }
        }

        inner class ListItemTwoLineVH(val view: ListItemTwoLine) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                view.setTitle(item.label)
                // Two-line rows show the label as title and the description below it.
                view.setDescription(item.description)
            }
        }

        inner class ListItemTwoLineWithDatapointVH(val view: ListItemTwoLineWithDatapoint) :
            RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                view.title = item.label
                view.description = item.description
                // Title, description and datapoint are all taken from the item.
                view.datapoint = item.datapoint
            }
        }

        inner class ListFooterVH(val view: ListItemFooter16px) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                // Each asterisk in the footer text is replaced by the unicode_bullet string
                // resource, so "*Note" shows the bullet followed by "Note".
                view.setFooter(item.description?.replace("*", itemView.resources.getString(R.string.unicode_bullet)))
            }
        }

        inner class ListMessageVH(val view: Message) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                // Message rows show only the item's description.
                view.description = item.description
            }
        }

        inner class ListSectionFooterVH(val view: ListItemSectionFooter) : RecyclerView.ViewHolder(view), LeagueSettingsListItemVH {
            override fun bind(item: LeagueSettingsListItem) {
                // Same asterisk-to-bullet replacement as the page footer, applied to the section
                // footer.
                view.footer = item.description?.replace("*", itemView.resources.getString(R.string.unicode_bullet))
            }
        }

        /**
         * Declared inner so it can read and update the adapter's currentTabIndex.
         */
        inner class SegmentedControlsVH(
            val binding: ListItemSegmentedControlsBinding,
            val onTabSelected: (Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: LeagueSettingsSegmentedControl) {
                // Starts with the adapter's remembered tab, so rebinding after a scroll keeps the
                // selection the user made.
                binding.segmentedControls.bind(
                    titles = item.titles, initialSelectedIndex = currentTabIndex
                )
                // The listener updates the adapter's index first, then calls the fragment, which
                // saves the index and rebuilds the list.
                binding.segmentedControls.setOnSelectionChanged { index ->
                    currentTabIndex = index
                    onTabSelected(index)
                }
            }
        }

        companion object {
            /**
             * Well above any enum ordinal used as a view type, so it cannot be confused with a
             * list row.
             */
            private const val VIEW_TYPE_SEGMENTED_CONTROLS = 1000
        }
    }

    companion object {
        /**
         * Bundle key for the tab index written in onSaveInstanceState and read in onCreate.
         */
        private const val STATE_SELECTED_TAB_INDEX = "state_selected_tab_index"

        /**
         * These values are compared exactly with each sub-page's trackingType; any other string
         * gives no tracking spec.
         */
        private const val TRACKING_TYPE_ABOUT = "about"
        private const val TRACKING_TYPE_PLAYER_POLICIES = "player policies"
        private const val TRACKING_TYPE_POSITION_LIMITS = "position limits"
        private const val TRACKING_TYPE_ROSTER_LIMITS = "roster limits"
        private const val TRACKING_TYPE_SCHEDULE = "schedule"
        private const val TRACKING_TYPE_SCORING_CAT_BATTING = "scoring batting"
        private const val TRACKING_TYPE_SCORING_CAT_DEFENSIVE = "scoring defense"
        private const val TRACKING_TYPE_SCORING_CAT_GENERIC = "scoring generic"
        private const val TRACKING_TYPE_SCORING_CAT_OFFENSIVE = "scoring offense"
        private const val TRACKING_TYPE_SCORING_CAT_PITCHING = "scoring pitching"
        private const val TRACKING_TYPE_SCORING_POLICIES = "scoring policies"
        private const val TRACKING_TYPE_TRANSACTIONS = "transactions"

    }
}

/**
 * Used by LeagueSettingsAdapter to diff old and new lists on each submitList call.
 */
internal val matchDiffUtil: DiffUtil.ItemCallback<LeagueSettingsItem> =
    object : DiffUtil.ItemCallback<LeagueSettingsItem>() {
        override fun areItemsTheSame(
            oldItem: LeagueSettingsItem,
            newItem: LeagueSettingsItem
        ): Boolean {
            // Only segmented controls count as the same item, so every other row is removed and
            // inserted again on each submit, while the segmented control row keeps its holder.
            return oldItem is LeagueSettingsSegmentedControl && newItem is LeagueSettingsSegmentedControl
        }

        override fun areContentsTheSame(
            oldItem: LeagueSettingsItem,
            newItem: LeagueSettingsItem
        ): Boolean {
            // Two segmented controls always count as equal, so that row is not rebound when
            // another tab is chosen and its selection is left as it is.
            return if (oldItem is LeagueSettingsSegmentedControl && newItem is LeagueSettingsSegmentedControl) {
                true
            } else {
                oldItem == newItem
            }
        }
    }

