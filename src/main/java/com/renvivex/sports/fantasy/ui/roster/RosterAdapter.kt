/*
 * Drives a single roster RecyclerView with a list of RosterViewItem subclasses, each shown by its
 * own view holder type. updateList stores screen-wide settings such as sport, lock state, column
 * alignments and widths. It then submits the new list, which ListAdapter diffs with matchDiffUtil.
 * getItemViewType maps each item class to a type constant, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item back to that class. Most settings are handed to
 * holders when they are constructed, so updateList has to run before the holders that should see
 * the new values are created. The same type mapping also answers horizontal-scroll and
 * sticky-level queries from the data table and sticky header widgets.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.datatable.widget.StackedStickyHeaderAdapter

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.databinding.ListItemAdditionalOptionsHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemDataTableSpacerRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemDividerBinding
import com.renvivex.sports.fantasy.databinding.ListItemManageRosterAdditionalOptionBinding
import com.renvivex.sports.fantasy.databinding.ListItemManageRosterMessageBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterEmptySpaceBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterPlayerRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterSectionHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterSportlineBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterWarningsBinding
import com.renvivex.sports.fantasy.databinding.ViewKeeperSelectionListItemTwoLineBinding
import com.renvivex.sports.fantasy.databinding.ViewRosterActionsBinding
import com.renvivex.sports.fantasy.databinding.ViewRosterPlayerPoliciesBinding
import com.renvivex.sports.fantasy.databinding.ViewRosterTableLoadingBinding
import com.renvivex.sports.fantasy.databinding.ViewRosterTableViewFiltersBinding
import com.renvivex.sports.fantasy.databinding.ViewRosterTeamBinding
import com.renvivex.sports.fantasy.ui.roster.viewholders.ManageRosterMessageViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterActionsViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterAdditionalOptionViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterAdditionalOptionsHeaderViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterDividerViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterEmptySpacePlaceholderViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterKeeperSelectionViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterPlayerPoliciesViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterSpacerViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterSportslineViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterTableLoadingViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterTablePlayerRowViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterTableSectionHeaderViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterTableViewFiltersViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterTableWarningsViewHolder
import com.renvivex.sports.fantasy.ui.roster.viewholders.RosterTeamComponentViewHolder

/**
 * Unified adapter for roster components: Team, Actions, Filters, and Table.
 * - Handles all roster screen items in a single RecyclerView
 * - Supports shared column configuration
 */
class RosterAdapter(
  val callbacks: RosterAdapterCallbacks,
  val getSelectedDate: () -> String?,
  val isEditMode: Boolean = false,
) : ListAdapter<RosterViewItem, RecyclerView.ViewHolder>(matchDiffUtil),
  DataTableAdapter, StackedStickyHeaderAdapter {

  /**
   * View type constants returned by getItemViewType. Each one is paired with exactly one holder
   * class in onCreateViewHolder, and the scroll and sticky methods compare against them.
   */
  companion object {
    // ViewTypes
    const val TYPE_TEAM = 0
    const val TYPE_ROSTER_ACTIONS = 1
    const val TYPE_ROSTER_TABLE_VIEW_FILTERS = 2
    const val TYPE_ROSTER_SECTION_HEADER = 3
    const val TYPE_LOADING = 4
    const val TYPE_ROSTER_WARNINGS = 5
    const val TYPE_SPORTSLINE = 6
    const val TYPE_MESSAGE = 7
    const val TYPE_ADDITIONAL_OPTIONS_HEADER = 8
    const val TYPE_ADDITIONAL_OPTION = 9
    const val TYPE_EMPTY_SPACE_PLACEHOLDER = 10
    const val TYPE_SPACER = 11
    const val TYPE_DIVIDER = 12
    const val TYPE_ROSTER_PLAYER_ROW = 13
    const val TYPE_KEEPERS_SELECTION = 14
    const val TYPE_PLAYER_POLICIES = 15
  }

  /**
   * lockTeam and sport are read only when a holder is constructed, so a holder built earlier keeps
   * the values it was given.
   */
  private var lockTeam = false
  private var sport: String? = null
  private var columnAlignments: List<CellAlignment>? = null
  private var columnWidths: List<ColumnWidth>? = null
  /**
   * Both lineup button flags go only into new player row holders, not into ones already bound.
   */
  private var showEditLineupButtons: Boolean = false
  private var enableLineupButtons: Boolean = false
  /**
   * Read on every bind of the warnings row and written back by that row's toggle callback, so a
   * rebind or recycle keeps the expanded state the user chose.
   */
  private var warningExpanded: Boolean = false

  /**
   * Resolved column widths from ColumnWidth.resolveWidths().
   * Cleared on every list update and recalculated when the next player row is created.
   */
  private var resolvedColumnWidths: List<ColumnWidth.Pixel>? = null
  /**
   * Kept only so updateList can reach the recycled view pool. It is null while detached, and then
   * the pool clear is skipped.
   */
  private var recyclerView: RecyclerView? = null

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    this.recyclerView = null
  }

  /**
   * Update the adapter with new items.
   * The ListAdapter will detect changes and dispatch the appropriate notifications.
   */
  fun updateList(
    rosterItems: List<RosterViewItem>,
    sport: String?,
    lockTeam: Boolean,
    warningExpanded: Boolean,
    rosterPlayerColumnInfo: List<RosterColumnInfo>,
    resetPlayerRows: Boolean = true,
    showEditLineupButtons: Boolean = false,
    enableEditLineupButtons: Boolean = false,
  ) {
    // These fields are set before submitList, so any holder created or bound for the new list
    // reads the new configuration.
    this.lockTeam = lockTeam
    this.sport = sport
    this.showEditLineupButtons = showEditLineupButtons
    this.enableLineupButtons = enableEditLineupButtons
    this.warningExpanded = warningExpanded
    // The alignments and widths are index-parallel to rosterPlayerColumnInfo. An empty info list
    // gives two empty lists, and the width resolution below then leaves resolvedColumnWidths null.
    columnAlignments = rosterPlayerColumnInfo.map { it.alignment }
    columnWidths = rosterPlayerColumnInfo.map { it.width }
    // Reset resolved widths - they'll be recalculated with actual screen width in onCreateViewHolder
    resolvedColumnWidths = null
    // Clear recycled views so player rows are recreated with the new configuration

    if (resetPlayerRows) recyclerView?.recycledViewPool?.clear()

    // Player rows that stay attached are not recreated, so they keep the widths and flags they
    // were built with. Only items the diff reports as changed are rebound.
    submitList(rosterItems)
  }

  /**
   * Each holder is built from the adapter's current fields. The lambda for the warnings row
   * captures the adapter, so it can update warningExpanded later.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    return when (viewType) {
      TYPE_TEAM -> {
        val binding = ViewRosterTeamBinding.inflate(inflater, parent, false)
        RosterTeamComponentViewHolder(binding, lockTeam, callbacks)
      }

      TYPE_ROSTER_ACTIONS -> {
        val binding = ViewRosterActionsBinding.inflate(inflater, parent, false)
        RosterActionsViewHolder(binding, callbacks)
      }

      TYPE_ROSTER_TABLE_VIEW_FILTERS -> {
        val binding = ViewRosterTableViewFiltersBinding.inflate(inflater, parent, false)
        RosterTableViewFiltersViewHolder(binding, callbacks)
      }

      TYPE_KEEPERS_SELECTION -> {
        val binding = ViewKeeperSelectionListItemTwoLineBinding.inflate(inflater, parent, false)
        RosterKeeperSelectionViewHolder(binding, callbacks, sport)
      }

      TYPE_PLAYER_POLICIES -> {
        val binding = ViewRosterPlayerPoliciesBinding.inflate(inflater, parent, false)
        RosterPlayerPoliciesViewHolder(binding)
      }

      TYPE_ROSTER_PLAYER_ROW -> {
        // Must run before the holder is built, because the holder receives resolvedColumnWidths at
        // construction. The first player row after an update computes the widths, and later rows
        // reuse them.
        resolveColumnWidthsIfNeeded(parent)

        val binding = ListItemRosterPlayerRowBinding.inflate(inflater, parent, false)
        // getSelectedDate is passed as a function rather than a value, so the holder can read the
        // date whenever it needs it instead of using a copy taken at creation.
        RosterTablePlayerRowViewHolder(
          binding,
          sport,
          callbacks,
          getSelectedDate,
          this.resolvedColumnWidths,
          columnAlignments,
          isEditMode,
          showEditLineupButtons,
          enableLineupButtons,
        )
      }

      TYPE_ROSTER_SECTION_HEADER -> {
        val binding = ListItemRosterSectionHeaderBinding.inflate(inflater, parent, false)
        RosterTableSectionHeaderViewHolder(binding)
      }

      TYPE_LOADING -> {
        val binding = ViewRosterTableLoadingBinding.inflate(inflater, parent, false)
        RosterTableLoadingViewHolder(binding)
      }

      TYPE_ROSTER_WARNINGS -> {
          val binding = ListItemRosterWarningsBinding.inflate(inflater, parent, false)
        // The toggle result is stored first, so the next onBindViewHolder passes it back in, and
        // then it is forwarded to the callbacks.
        RosterTableWarningsViewHolder(binding) {
          warningExpanded = it
          callbacks.warningExpandedStateChanged(it)
        }
      }

      TYPE_SPORTSLINE -> {
        val binding = ListItemRosterSportlineBinding.inflate(inflater, parent, false)
        RosterSportslineViewHolder(binding)
      }

      TYPE_MESSAGE -> {
          val binding = ListItemManageRosterMessageBinding.inflate(inflater, parent, false)
        ManageRosterMessageViewHolder(binding)
      }

      TYPE_ADDITIONAL_OPTIONS_HEADER -> {
          val binding = ListItemAdditionalOptionsHeaderBinding.inflate(inflater, parent, false)
        RosterAdditionalOptionsHeaderViewHolder(binding)
      }

      TYPE_ADDITIONAL_OPTION -> {
          val binding = ListItemManageRosterAdditionalOptionBinding.inflate(inflater, parent, false)
        RosterAdditionalOptionViewHolder(binding, sport, callbacks)
      }

      TYPE_EMPTY_SPACE_PLACEHOLDER -> {
          val binding = ListItemRosterEmptySpaceBinding.inflate(inflater, parent, false)
        RosterEmptySpacePlaceholderViewHolder(binding)
      }

      TYPE_SPACER -> {
        val binding = ListItemDataTableSpacerRowBinding.inflate(inflater, parent, false)
        RosterSpacerViewHolder(binding)
      }

      TYPE_DIVIDER -> {
        val binding = ListItemDividerBinding.inflate(inflater, parent, false)
        RosterDividerViewHolder(binding)
      }

      else -> {
        // Any type without its own branch, such as -1 from an out-of-range position, gets a team
        // holder.
        val binding = ViewRosterTeamBinding.inflate(inflater, parent, false)
          RosterTeamComponentViewHolder(binding, lockTeam, callbacks)
      }
    }
  }

  /**
   * Dispatches on the holder class and casts the item to the subclass that getItemViewType paired
   * with it. Holders not matched by any branch, such as the divider and Sportsline holders, get no
   * bind call here.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    when (holder) {
      is RosterTeamComponentViewHolder -> holder.bind(item as RosterViewItem.RosterTeamComponent)

      is RosterActionsViewHolder -> holder.bind(item as RosterViewItem.RosterActions)

      is RosterTableViewFiltersViewHolder -> holder.bind(item as RosterViewItem.RosterTableViewFilters)

      is RosterKeeperSelectionViewHolder -> holder.bind(item as RosterViewItem.KeeperSelection)

      is RosterPlayerPoliciesViewHolder -> holder.bind(item as RosterViewItem.RosterPolicies)

      is RosterTablePlayerRowViewHolder -> holder.bind(item as RosterViewItem.RosterPlayerRow)

      is RosterTableSectionHeaderViewHolder -> holder.bind(item as RosterViewItem.RosterSectionHeader)

      is RosterTableWarningsViewHolder -> holder.bind(item as RosterViewItem.RosterWarnings, warningExpanded)

      is ManageRosterMessageViewHolder -> holder.bind(item as RosterViewItem.ManageRosterMessage)

      is RosterAdditionalOptionViewHolder -> holder.bind(item as RosterViewItem.AdditionalOption)

      is RosterEmptySpacePlaceholderViewHolder,
      is RosterAdditionalOptionsHeaderViewHolder,
      is RosterTableLoadingViewHolder,
      is RosterSpacerViewHolder,
      -> {}
    }
  }

  /**
   * Calculate resolved column widths from ColumnWidth.resolveWidths().
   * This is called when a player row is created and does nothing while resolved widths are present.
   *
   * Uses parent.measuredWidth to get actual available width (works in split-screen, portrait, etc.)
   */
  private fun resolveColumnWidthsIfNeeded(parent: ViewGroup) {
    // Widths are resolved at most once per updateList, because only updateList sets this field
    // back to null.
    if (resolvedColumnWidths != null) return
    // With no column widths, the field stays null and player rows are built with null widths.
    if (columnWidths.isNullOrEmpty()) return

    // Get actual available width from parent (works correctly in portrait and all screen configurations)
    val availableWidthPx = parent.measuredWidth
    // Converts pixels to dp and truncates. For example, 1080 px at density 2.625 gives 411.43,
    // which becomes 411. If the parent has not been measured yet, measuredWidth is 0 and the table
    // width passed on is 0 dp. The resolution uses the FADE table type with 16 dp start,
    // between-column and end spacing.
    val availableWidthDp = (availableWidthPx / parent.context.resources.displayMetrics.density).toInt()

    // Resolve weights to actual pixel widths using actual available width
    resolvedColumnWidths = ColumnWidth.resolveWidths(
      tableWidthDps = availableWidthDp,
      dataTableType = DataTableType.FADE,
      columnWidths = columnWidths ?: emptyList(),
      spacing = DataTableSpacing(
        scrollingBetweenSpacingDps = 16,
        scrollingStartSpacingDps = 16,
        scrollingEndSpacingDps = 16,
      ),
    )
  }

  /**
   * Positions outside the list return -1, which matches no constant. Through the methods below, -1
   * gives no horizontal scrolling, scroll group 0 and sticky level 2.
   */
  override fun getItemViewType(position: Int): Int {
    if (position < 0 || position >= itemCount) return -1

    // Subclasses not listed here are reported as TYPE_TEAM, so they get a team holder.
    return when (val item = getItem(position)) {
      is RosterViewItem.RosterTeamComponent -> TYPE_TEAM
      is RosterViewItem.RosterActions -> TYPE_ROSTER_ACTIONS
      is RosterViewItem.RosterTableViewFilters -> TYPE_ROSTER_TABLE_VIEW_FILTERS
      is RosterViewItem.RosterSectionHeader -> TYPE_ROSTER_SECTION_HEADER
      is RosterViewItem.LoadingItem -> TYPE_LOADING
      is RosterViewItem.RosterWarnings -> TYPE_ROSTER_WARNINGS
      is RosterViewItem.Sportsline -> TYPE_SPORTSLINE
      is RosterViewItem.ManageRosterMessage -> TYPE_MESSAGE
      is RosterViewItem.AdditionalOptionsHeader -> TYPE_ADDITIONAL_OPTIONS_HEADER
      is RosterViewItem.AdditionalOption -> TYPE_ADDITIONAL_OPTION
      is RosterViewItem.EmptySpacePlaceholder -> TYPE_EMPTY_SPACE_PLACEHOLDER
      is RosterViewItem.Spacer -> TYPE_SPACER
      is RosterViewItem.Divider -> TYPE_DIVIDER
      is RosterViewItem.RosterPlayerRow -> TYPE_ROSTER_PLAYER_ROW
      is RosterViewItem.KeeperSelection -> TYPE_KEEPERS_SELECTION
      is RosterViewItem.RosterPolicies -> TYPE_PLAYER_POLICIES
      else -> TYPE_TEAM
    }
  }

  // region: DataTableAdapter Implementation

  /**
   * Only player rows can scroll horizontally.
   * Other items (team, actions, filters, headers, etc.) stay fixed during horizontal scrolling.
   */
  override fun canScrollHorizontally(position: Int): Boolean {
    // The answer is true only when the position holds a RosterPlayerRow.
    return getItemViewType(position) == TYPE_ROSTER_PLAYER_ROW
  }

  /**
   * All player rows belong to the same scroll group so they scroll horizontally together.
   * The group ID 1 is used for player rows, group 0 for non-scrolling items.
   */
  override fun getScrollGroupId(position: Int): Int {
    // For example, a player row at position 7 gives group 1, and the filters row gives group 0.
    return if (getItemViewType(position) == TYPE_ROSTER_PLAYER_ROW) 1 else 0
  }

  // endregion

  // region: StackedStickyHeaderAdapter Implementation

  /**
   * Whether the item at this position is sticky at any level.
   */
  override fun isItemSticky(position: Int): Boolean {
    // No items from this adapter are sticky
    return false
  }

  /**
   * Returns the 0-based sticky stack level for this item.
   *
   * - Level 0: Filters and Message (lowest sticky position)
   * - Level 1: Section Header (stacks below level 0)
   * - Level 2: All other items
   *
   * This allows messages and filters to stay visible at the top while
   * section headers stick below them as you scroll.
   */
  override fun getStickyLevel(position: Int): Int {
    // This answers for every position even though isItemSticky reports false for all of them.
    return when (getItemViewType(position)) {
      TYPE_ROSTER_TABLE_VIEW_FILTERS -> 0 // Filters stick at level 0 (base level)

      TYPE_ROSTER_SECTION_HEADER -> 1 // Section headers stack below at level 1

      TYPE_MESSAGE -> 0 // Messages stick at level 0 (base level)

      else -> 2
    }
  }

  // endregion

}

/**
 * Defines identity and content rules for the diff. Pairs not covered by a case fall back to equals
 * in both methods.
 */
private val matchDiffUtil = object : DiffUtil.ItemCallback<RosterViewItem>() {
    override fun areItemsTheSame(oldItem: RosterViewItem, newItem: RosterViewItem): Boolean {
         return when {
            // Team, actions, filters, warnings and message items are each treated as one item
            // whenever both sides have the same type. A change to one of them is then handled as a
            // content update in place rather than a removal and insert.
            oldItem is RosterViewItem.RosterTeamComponent && newItem is RosterViewItem.RosterTeamComponent -> {
                true
            }
            oldItem is RosterViewItem.RosterActions && newItem is RosterViewItem.RosterActions -> {
              true
            }

             oldItem is RosterViewItem.RosterTableViewFilters && newItem is RosterViewItem.RosterTableViewFilters -> {
                true
            }
             oldItem is RosterViewItem.RosterWarnings && newItem is RosterViewItem.RosterWarnings -> {
                 true
            }
            // Player rows are matched by uniqueId, so a player who moves to another position in
            // the list is diffed as a move, not as a new row.
            oldItem is RosterViewItem.RosterPlayerRow && newItem is RosterViewItem.RosterPlayerRow -> {
                oldItem.rosterPlayer.uniqueId == newItem.rosterPlayer.uniqueId
            }
            // Section headers are matched by title alone, so renaming a header is handled as
            // removing the old one and inserting a new one.
            oldItem is RosterViewItem.RosterSectionHeader && newItem is RosterViewItem.RosterSectionHeader -> {
                oldItem.title == newItem.title
            }
            oldItem is RosterViewItem.ManageRosterMessage && newItem is RosterViewItem.ManageRosterMessage-> {
                true
            }
            // Dividers never match, so every submitted list removes and reinserts all dividers,
            // even unchanged ones.
            oldItem is RosterViewItem.Divider && newItem is RosterViewItem.Divider-> {
                false
            }
            else -> oldItem == newItem
        }
    }

    // DiffUtil calls this only for pairs that areItemsTheSame matched. A false result makes the
    // row rebind in place.
    override fun areContentsTheSame(oldItem: RosterViewItem, newItem: RosterViewItem): Boolean {
        return when {
            oldItem is RosterViewItem.RosterSectionHeader && newItem is RosterViewItem.RosterSectionHeader -> {
                // For example, two headers titled "Bench" that both hide projected points count as
                // unchanged even if other fields differ. If either one shows projected points,
                // every field must be equal.
                if (!oldItem.showProjectedPoints && !newItem.showProjectedPoints) {
                    // When neither item shows projected points, only the titles are compared.
                    oldItem.title == newItem.title
                } else {
                    oldItem == newItem
                }
            }

            // A matched player row counts as changed only when its roster position, section type or
            // stats (another view) differ; other player fields alone never trigger a rebind.
            oldItem is RosterViewItem.RosterPlayerRow && newItem is RosterViewItem.RosterPlayerRow -> {
                when {
                    // Rows only get here after areItemsTheSame has matched their uniqueId, so in a
                    // diff this case does not return.
                    oldItem.rosterPlayer.uniqueId != newItem.rosterPlayer.uniqueId -> {
                        false
                    }
                    oldItem.rosterPlayer.rosterPos != newItem.rosterPlayer.rosterPos -> {
                        // This return exits areContentsTheSame directly with false, which is the
                        // same result the when expression would give.
                        return false
                    }
                    oldItem.rosterPlayer.rosterSectionType != newItem.rosterPlayer.rosterSectionType -> {
                        return false
                    }
                    // Stats are compared with equals, so a stats object of a type without value
                    // equality counts as different unless it is the same instance.
                    oldItem.rosterPlayer.stats != newItem.rosterPlayer.stats -> false
                    else -> true
                }
            }

            else -> oldItem == newItem
        }
    }
}
