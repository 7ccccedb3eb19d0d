/*
 * Builds and binds a table row for one player. The companion's createView runs first: it inflates
 * the row layout and splits the item views between a fixed container and a horizontally scrolling
 * container according to the DataTableType. It also sets each view's column width and the spacing,
 * the shadow and the fade view visibility. bindRow later receives that RowAndItemViews and binds
 * each item to the view at the same index. It then fills the fade view from the player, sets the
 * fade scroll offsets and picks the background color.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import selvimex.datatable.widget.DataTableItemFrameLayout
import selvimex.datatable.widget.DataTableItemList
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.databinding.ListItemDataTablePlayerRowBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.MiniPlayerFadeView
import com.renvivex.sports.fantasy.view.PlayerCell

/**
 * Row holding one player's cells; the player also feeds the fade view and the team highlight.
 */
class DataTablePlayerRow(
    items: List<DataTableItem>,
    val player: DataTablePlayer,
    val displayOptions: PlayerDisplayOptions? = null,
    val showMyTeamHighlight: Boolean = true
) : DataTableRow(items) {

    override val canScrollHorizontally: Boolean
        get() = true

    override fun bindRow(
        rowAndItemViews: RowAndItemViews,
        sport: String,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        val itemViews = rowAndItemViews.itemViews
        // Matches items to views by position, so itemViews needs at least as many entries as
        // items, in the order createView received them; a shorter list throws
        // IndexOutOfBoundsException.
        items.forEachIndexed { index, item ->
            item.bindView(
                itemViews[index],
                sport,
                dataTableClickListener
            )
        }

        // Binds to the already inflated row, so rowAndItemViews.row must be a root produced by
        // createView.
        val binding = ListItemDataTablePlayerRowBinding.bind(rowAndItemViews.row)

        // A null displayOptions falls back to a default-constructed PlayerDisplayOptions.
        val displayOptions = this.displayOptions ?: PlayerDisplayOptions()

        bindPlayerFadeView(binding.fadeView, player, displayOptions, sport)

        setupFadeLimits(binding.root.context, binding, displayOptions)

        bindBackgroundColor(binding, player)
    }

    private fun bindBackgroundColor(binding: ListItemDataTablePlayerRowBinding, player: DataTablePlayer) {
        // The active background is used only when highlighting is enabled and the status is
        // OnUsersTeam; every other status, OnWaivers included, gets surfacePrimary.
        val themeAttr = if (showMyTeamHighlight && player.fantasyTeamStatus is FantasyTeamStatus.OnUsersTeam) {
            R.attr.tableBodyBackgroundActive
        } else {
            R.attr.surfacePrimary
        }
        // Both the main and the fixed container backgrounds are set.
        binding.root.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, themeAttr))
        binding.fixedContainer.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, themeAttr))
    }

    private fun bindPlayerFadeView(
        fadeView: MiniPlayerFadeView,
        player: DataTablePlayer,
        displayOptions: PlayerDisplayOptions,
        sport: String
    ) {
        val context = fadeView.context
        fadeView.rosterStatus = player.rosterStatus
        // The indicator needs both the display option and the player's freeAgentOrWaivers flag.
        fadeView.showFreeAgentIndicator = displayOptions.showFreeAgentIndicator && player.freeAgentOrWaivers
        fadeView.isOnWaivers = player.fantasyTeamStatus is FantasyTeamStatus.OnWaivers
        // Locked is shown only when both the option and player.locked are true.
        fadeView.isLocked = displayOptions.showLockedIcon && player.locked
        fadeView.title = FantasyDataUtils.getShortenedOrTeamName(
            sport,
            player.firstName,
            player.lastName,
            player.fullName,
            player.position
        )
        fadeView.desc = player.positionsDisplay
        fadeView.teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(context, sport, player.teamAbbr)
    }

    private fun setupFadeLimits(
        context: Context,
        binding: ListItemDataTablePlayerRowBinding,
        displayOptions: PlayerDisplayOptions
    ) {
        // The offset is 124 dp with an action icon and 84 dp without; it is converted to pixels
        // below and shared by both fade effects.
        val maximumFadeInDuration = if (displayOptions.showActionIcon) {
            IN_LEAGUE_FADE_BEGINS_DPS
        } else {
            DUMMY_LEAGUE_FADE_BEGINS_DPS
        }
        val fadeView = binding.fadeView
        (fadeView.layoutParams as? DataTableItemFrameLayout.LayoutParams)?.apply {
            effect = DataTableItemFrameLayout.DataTableEffect.TRIGGER_FADE_IN
            fadeScrollOffset = FantasyViewUtils.convertDpToPx(context, maximumFadeInDuration)
        }

        val scrollContainer = binding.scrollContainer
        // Only the first PlayerCell in the scroll container is affected. createView gives it
        // DataTableItemList.LayoutParams only in FADE tables, so for the other types the cast
        // yields null and no effect is set.
        val playerCell = scrollContainer.children.firstOrNull { view -> view is PlayerCell }
        (playerCell?.layoutParams as? DataTableItemList.LayoutParams)?.apply {
            effect = DataTableItemList.DataTableEffect.TRIGGER_FADE_OUT
            fadeScrollOffset = FantasyViewUtils.convertDpToPx(context, maximumFadeInDuration)
        }
    }

    companion object {
        /**
         * Fade offsets in dp, chosen by showActionIcon in setupFadeLimits.
         */
        const val DUMMY_LEAGUE_FADE_BEGINS_DPS = 84
        const val IN_LEAGUE_FADE_BEGINS_DPS = 124

        fun createView(
            dataTableType: DataTableType,
            itemViews: List<View>,
            spacing: DataTableSpacing,
            columnWidths: List<ColumnWidth.Pixel>,
            parent: ViewGroup,
            playerCellRankingWidth: Float,
            showRowClickHighlight: Boolean
        ): RowAndItemViews {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemDataTablePlayerRowBinding.inflate(inflater, parent, false)

            setupRowLayout(binding, dataTableType)

            // A PlayerCell's ranking width is set before the view is placed in a container.
            itemViews.forEachIndexed { itemViewIndex, itemView ->
                if (itemView is PlayerCell) {
                    itemView.rankingWidth = playerCellRankingWidth
                }

                // The width comes from the column at the same index, falling back to 48 dp. For
                // example, with three views and two widths, the third view gets 48 dp.
                val width = columnWidths.getOrNull(itemViewIndex) ?: ColumnWidth.Pixel(48)
                addItemViewToBinding(binding, itemView, dataTableType, width, itemViewIndex)
            }

            // The fade view is shown only for FADE tables; setupRowLayout hides the fixed
            // container in that same case.
            binding.fadeView.visibility = if (dataTableType == DataTableType.FADE) View.VISIBLE else View.GONE

            setupShadowAndSpace(binding, dataTableType, spacing)

            binding.selvimexRippleViewId.visibility = if (!showRowClickHighlight) View.GONE else View.VISIBLE

            return RowAndItemViews(
                binding.root,
                itemViews
            )
        }

        private fun setupRowLayout(binding: ListItemDataTablePlayerRowBinding, dataTableType: DataTableType) {
            // FIXED makes the fixed container span the row, since every view goes there. The
            // sticky types wrap its content so the scroll container takes the rest.
            binding.fixedContainer.visibility = if (dataTableType == DataTableType.FADE) View.GONE else View.VISIBLE
            when (dataTableType) {
                DataTableType.FIXED -> binding.fixedContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                else -> binding.fixedContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        private fun setupShadowAndSpace(
            binding: ListItemDataTablePlayerRowBinding,
            dataTableType: DataTableType,
            spacing: DataTableSpacing
        ) {
            val context = binding.root.context

            binding.fixedContainer.apply {
                updatePadding(
                    left = FantasyViewUtils.convertDpToPx(context, spacing.fixedStartSpacingDps),
                    right = FantasyViewUtils.convertDpToPx(context, spacing.fixedEndSpacingDps)
                )
                // SHOW_DIVIDER_MIDDLE draws dividers only between children, so the gap appears
                // between columns, not before the first or after the last.
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

                val spacingPx = FantasyViewUtils.convertDpToPx(context, spacing.fixedBetweenSpacingDps)
                // The drawable's intrinsicWidth sets the divider width, and alpha 0 makes it an
                // invisible gap.
                dividerDrawable = ShapeDrawable().apply {
                    intrinsicWidth = spacingPx
                    alpha = 0
                }
            }

            binding.scrollContainer.apply {
                updatePadding(
                    left = FantasyViewUtils.convertDpToPx(context, spacing.scrollingStartSpacingDps),
                    right = FantasyViewUtils.convertDpToPx(context, spacing.scrollingEndSpacingDps)
                )
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

                // Same gap technique as the fixed container, using the scrolling spacing.
                val spacingPx = FantasyViewUtils.convertDpToPx(context, spacing.scrollingBetweenSpacingDps)
                dividerDrawable = ShapeDrawable().apply {
                    intrinsicWidth = spacingPx
                    alpha = 0
                }
            }

            when (dataTableType) {
                DataTableType.STICKY_1_COLUMN, DataTableType.STICKY_2_COLUMN -> {
                    binding.verticalShadow.visibility = View.VISIBLE

                    // Measure unconstrained to get the natural width of the fixed columns
                    binding.fixedContainer.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )

                    // This width includes the padding set above and the columns already added by
                    // createView, so this step has to follow both.
                    val marginLeft = binding.fixedContainer.measuredWidth
                    binding.verticalShadow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(marginLeft, 0, 0, 0)
                    }

                    // Spacer at the start of the scroll container matching the fixed columns' width.
                    val betweenSpacingPx = FantasyViewUtils.convertDpToPx(context, spacing.scrollingBetweenSpacingDps)
                    val space = Space(binding.root.context).apply {
                        // The spacer is narrower than the fixed columns by one gap, because the
                        // scroll container inserts a divider after it. For example, a 200 px fixed
                        // width and a 16 px gap give a 184 px spacer, so the first scrolling
                        // column starts at 200 px.
                        layoutParams = LinearLayout.LayoutParams(marginLeft - betweenSpacingPx, 0)
                    }
                    // Inserted at index 0 so it precedes the item views. bindRow indexes itemViews
                    // rather than container children, so the spacer does not shift the binding.
                    binding.scrollContainer.addView(space, 0)
                }
                else -> {
                    binding.verticalShadow.visibility = View.GONE
                }
            }
        }

        private fun addItemViewToBinding(
            binding: ListItemDataTablePlayerRowBinding,
            view: View,
            dataTableType: DataTableType,
            columnWidth: ColumnWidth.Pixel,
            columnIndex: Int
        ) {
            val context = binding.root.context
            // columnWidth.dps is converted to pixels; the height wraps the content.
            val columnWidthPx = FantasyViewUtils.convertDpToPx(context, columnWidth.dps)
            view.layoutParams = LinearLayout.LayoutParams(columnWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)

            when (dataTableType) {
                DataTableType.FIXED -> binding.fixedContainer.addView(view)
                DataTableType.STICKY_1_COLUMN -> {
                    // STICKY_1_COLUMN keeps only column 0 fixed; the rest scroll.
                    if (columnIndex == 0) {
                        binding.fixedContainer.addView(view)
                    } else {
                        binding.scrollContainer.addView(view)
                    }
                }
                DataTableType.STICKY_2_COLUMN -> {
                    // STICKY_2_COLUMN keeps columns 0 and 1 fixed.
                    if (columnIndex <= 1) {
                        binding.fixedContainer.addView(view)
                    } else {
                        binding.scrollContainer.addView(view)
                    }
                }
                DataTableType.FADE -> {
                    if (view is PlayerCell) {
                        // The player cell gets the scroll container's own layout params so the fade effect applies to it.
                        view.layoutParams = DataTableItemList.LayoutParams(columnWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    // In FADE tables every view goes into the scroll container, since the fixed
                    // container is hidden.
                    binding.scrollContainer.addView(view)
                }
            }
        }
    }
}
