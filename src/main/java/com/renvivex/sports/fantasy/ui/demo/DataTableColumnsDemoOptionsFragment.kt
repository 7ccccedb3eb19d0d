/*
 * Drives a demo options screen for editing a data table's type, spacing and columns, all held in a
 * DemoViewModel shared across the component demo nav graph. While the fragment is started, each
 * emission of itemAndColumnsUiState goes to updateColumns, which resets the type selector and
 * spacing fields and rebuilds one row view per ItemAndColumn. Row controls write edits straight
 * into their ItemAndColumn object, while the add, remove, example and spacing controls call view
 * model methods. Selectors work on the label strings in the companion lists, so a list's order
 * fixes each label's index. Closing through the toolbar refreshes columns and table in the view
 * model before navigating up.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataCellItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTeamItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableValueCellItem
import com.renvivex.sports.fantasy.databinding.FragmentDataTableColumnDemoOptionsBinding
import com.renvivex.sports.fantasy.databinding.ListItemDataTableColumnDemoBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addMarginForKeyboard
import com.renvivex.sports.fantasy.util.addPaddingForSideNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.filters.FilterItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DataTableColumnsDemoOptionsFragment : Hilt_DataTableColumnsDemoOptionsFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * so it is non-null only while the fragment has a view.
     */
    private var _binding: FragmentDataTableColumnDemoOptionsBinding? = null
    /**
     * Throws if read outside the view's lifetime, so listeners and collectors must only run while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the nav graph rather than this fragment, so other destinations in
     * component_demo_nav_graph share the same column and spacing state.
     */
    internal val viewModel by hiltNavGraphViewModels<DemoViewModel>(R.id.component_demo_nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collector starts in onCreate but repeatOnLifecycle runs the block only while the
        // lifecycle is STARTED, which comes after onCreateView and ends before onDestroyView, so
        // updateColumns can read binding safely.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.itemAndColumnsUiState.collect {
                    updateColumns(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDataTableColumnDemoOptionsBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.container.addPaddingForSideNavigation()
        binding.columnsListScrollview.addMarginForKeyboard()

        setupToolbar()

        binding.addColumnButton.setOnClickListener {
            viewModel.addColumn()
        }

        binding.dataTableType.setItems(dataTableTypes.map { FilterItem(it) })
        binding.dataTableType.selectItemAtIndex(getSelectedDataTableType(viewModel.dataTableType), false)
        binding.dataTableType.setOnItemSelected { _, filterItem ->
            val type = when(filterItem.label) {
                DATA_TABLE_FIXED -> DataTableType.FIXED
                DATA_TABLE_STICKY_1 -> DataTableType.STICKY_1_COLUMN
                DATA_TABLE_STICKY_2 -> DataTableType.STICKY_2_COLUMN
                DATA_TABLE_FADE -> DataTableType.FADE
                else -> DataTableType.FADE
            }
            viewModel.dataTableType = type
        }

        setupExampleButtons()
        setupSpacing()

        return binding.root
    }

    /**
     * Each button asks the view model to load a preset; this screen redraws only when the preset
     * reaches itemAndColumnsUiState through the collector started in onCreate.
     */
    private fun setupExampleButtons() {
        binding.depthChartsButton.setOnClickListener {
            viewModel.setupDepthChartsExample()
        }
        binding.rankingsButton.setOnClickListener {
            viewModel.setupRankingsExample()
        }
        binding.playerStatsButton.setOnClickListener {
            viewModel.setupPlayerStatsExample()
        }
        binding.draftResultsButton.setOnClickListener {
            viewModel.setupDraftResultsExample()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            // On close refresh data once
            viewModel.refreshColumns()
            viewModel.refreshTable()
            // Both refresh calls run before navigateUp, so they reach the shared view model while
            // this screen is still on the back stack.
            this.findNavController().navigateUp()
        }
    }

    /**
     * The progress bar shows only while the state is Loading and hides for every other state. An
     * Error state shows an OK dialog with its message. A Success state with null data changes
     * nothing. Other states only hide the progress bar.
     */
    fun updateColumns(state: UiState<DemoViewModel.ColumnsAndSpacing>) {
        binding.progress.isVisible = state is UiState.Loading
        when (state) {
            is UiState.Error -> {
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = state.errorMessage,
                )
            }
            is UiState.Success -> {
                state.data?.let { data ->
                    binding.dataTableType.selectItemAtIndex(getSelectedDataTableType(viewModel.dataTableType), false)
                    // Spacing is written before the column rows are rebuilt, and the setText calls
                    // in updateSpacing also fire the watchers from setupSpacing.
                    updateSpacing(data.spacing)
                    updateColumnList(data.itemsAndColumns)
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each of the six fields gets its own watcher that forwards the parsed value to the matching
     * view model setter on every edit.
     */
    private fun setupSpacing() {
        binding.fixedSpaceStart.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text becomes 0, so clearing a field sets that spacing to 0,
                // and "12a" also gives 0.
                val spacing = s?.toString()?.toIntOrNull() ?: 0
                viewModel.setFixedSpacingStart(spacing)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.fixedSpaceBetween.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val spacing = s?.toString()?.toIntOrNull() ?: 0
                viewModel.setFixedSpacingBetween(spacing)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.fixedSpaceEnd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val spacing = s?.toString()?.toIntOrNull() ?: 0
                viewModel.setFixedSpacingEnd(spacing)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.scrollSpaceStart.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val spacing = s?.toString()?.toIntOrNull() ?: 0
                viewModel.setScrollSpacingStart(spacing)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.scrollSpaceBetween.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val spacing = s?.toString()?.toIntOrNull() ?: 0
                viewModel.setScrollSpacingBetween(spacing)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.scrollSpaceEnd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val spacing = s?.toString()?.toIntOrNull() ?: 0
                viewModel.setScrollSpacingEnd(spacing)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * setText fires the watchers installed in setupSpacing, so each value shown here is also sent
     * back to the view model setter for that field.
     */
    private fun updateSpacing(spacing: DataTableSpacing) {
        binding.fixedSpaceStart.setText(spacing.fixedStartSpacingDps.toString())
        binding.fixedSpaceBetween.setText(spacing.fixedBetweenSpacingDps.toString())
        binding.fixedSpaceEnd.setText(spacing.fixedEndSpacingDps.toString())

        binding.scrollSpaceStart.setText(spacing.scrollingStartSpacingDps.toString())
        binding.scrollSpaceBetween.setText(spacing.scrollingBetweenSpacingDps.toString())
        binding.scrollSpaceEnd.setText(spacing.scrollingEndSpacingDps.toString())
    }

    /**
     * Every emission throws away all existing row views and their listeners. Row edits last only
     * because they were written into the ItemAndColumn objects.
     */
    private fun updateColumnList(itemAndColumns: List<DemoViewModel.ItemAndColumn>) {
        binding.columnsList.removeAllViews()

        createColumnViews(
            itemAndColumns = itemAndColumns,
            parent = binding.columnsList,
        ).forEach { view ->
            binding.columnsList.addView(view)
        }
    }

    private fun createColumnViews(
        itemAndColumns: List<DemoViewModel.ItemAndColumn>,
        parent: ViewGroup
    ): List<View> {
        // The index captured here is the row's position in this emission's list; removeColumn uses
        // it, and it stays current because the list is rebuilt after each change.
        return itemAndColumns.mapIndexed { index, columnData ->
            val binding = ListItemDataTableColumnDemoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            // Set the view type and column type info
            binding.viewType.setItems(viewTypes.map { FilterItem(it) })
            binding.columnType.setItems(columnTypes.map { FilterItem(it) })
            binding.viewType.selectItemAtIndex(getSelectedViewType(columnData), false)
            binding.columnType.selectItemAtIndex(getSelectedColumnType(columnData), false)
            // Shows the percent for either percentage kind and the dps for Pixel. It is filled
            // before the doAfterTextChanged listener below is attached, so this initial text does
            // not rewrite columnWidth.
            binding.value.setText(getValueFromColumnType(columnData).toString())
            binding.count.setText(columnData.count.toString())
            // The min width field and its label are shown only for PercentRemainingSpace. For the
            // other kinds they are hidden and cleared.
            if (columnData.columnWidth is ColumnWidth.PercentRemainingSpace) {
                binding.minWidth.visibility = View.VISIBLE
                binding.minWidthLabel.visibility = View.VISIBLE
                binding.minWidth.setText((columnData.columnWidth as ColumnWidth.PercentRemainingSpace).minWidthDps.toString())
            } else {
                binding.minWidth.visibility = View.GONE
                binding.minWidthLabel.visibility = View.GONE
                binding.minWidth.setText("")
            }

            // Set filters
            binding.viewType.setOnItemSelected { _, filterItem ->
                val dataTableItem = when (filterItem.label) {
                    // Picking a view type replaces the column's item with a freshly built one from
                    // the view model. An unknown label builds a number item.
                    VIEW_STRING -> viewModel.buildStringItem()
                    VIEW_NUMBER -> viewModel.buildNumberItem()
                    VIEW_PLAYER -> viewModel.buildPlayerItem()
                    VIEW_TEAM -> viewModel.buildTeamItem()
                    VIEW_DATA_CELL -> viewModel.buildDataCellItem()
                    VIEW_PLAYER_LIST -> viewModel.buildPlayerListItem()
                    VIEW_DATA_LIST -> viewModel.buildDataListItem()
                    else -> viewModel.buildNumberItem()
                }

                columnData.dataTableItem = dataTableItem
            }

            binding.columnType.setOnItemSelected { _, filterItem ->
                val value = binding.value.text.toString().toIntOrNull() ?: 0
                when(filterItem.label) {
                    COLUMN_PIXEL -> {
                        binding.minWidth.visibility = View.GONE
                        binding.minWidthLabel.visibility = View.GONE
                        columnData.columnWidth = ColumnWidth.Pixel(value)
                    }
                    COLUMN_PERCENT_SCREEN -> {
                        binding.minWidth.visibility = View.GONE
                        binding.minWidthLabel.visibility = View.GONE
                        columnData.columnWidth = ColumnWidth.PercentOfScreen(value)
                    }
                    COLUMN_PERCENT_REMAINING -> {
                        binding.minWidth.visibility = View.VISIBLE
                        binding.minWidthLabel.visibility = View.VISIBLE
                        // This setText fires the minWidth listener while columnWidth still holds
                        // the old kind. For example, from Pixel(80) the listener leaves Pixel(80)
                        // unchanged, and the next line then sets PercentRemainingSpace(80, 50).
                        binding.minWidth.setText("50")
                        columnData.columnWidth = ColumnWidth.PercentRemainingSpace(value, 50)
                    }
                    else -> {
                        // An unknown label falls back to Pixel but leaves the min width visibility
                        // as it was.
                        columnData.columnWidth = ColumnWidth.Pixel(value)
                    }
                }
            }

            // Typing a new value keeps the width's kind and its min width and replaces only the
            // number. For example, PercentRemainingSpace(40, 50) with "60" typed becomes
            // PercentRemainingSpace(60, 50).
            binding.value.doAfterTextChanged { value ->
                val intValue = value.toString().toIntOrNull() ?: 0
                val newWidth = when (val currentWidth = columnData.columnWidth) {
                    is ColumnWidth.PercentOfScreen -> {
                        ColumnWidth.PercentOfScreen(intValue)
                    }
                    is ColumnWidth.Pixel -> {
                        ColumnWidth.Pixel(intValue)
                    }
                    is ColumnWidth.PercentRemainingSpace -> {
                        ColumnWidth.PercentRemainingSpace(
                            intValue,
                            currentWidth.minWidthDps,
                        )
                    }
                }
                columnData.columnWidth = newWidth
            }

            // The min width matters only for PercentRemainingSpace. For the other kinds, the
            // current width is written back unchanged.
            binding.minWidth.doAfterTextChanged { value ->
                val intValue = value.toString().toIntOrNull() ?: 0
                val newWidth = when (val currentWidth = columnData.columnWidth) {
                    is ColumnWidth.PercentOfScreen,
                    is ColumnWidth.Pixel -> {
                        currentWidth
                    }
                    is ColumnWidth.PercentRemainingSpace -> {
                        ColumnWidth.PercentRemainingSpace(
                            currentWidth.percent,
                            intValue,
                        )
                    }
                }
                columnData.columnWidth = newWidth
            }

            // Set increment/decrement
            binding.add.setOnClickListener {
                // The count has no upper bound here.
                columnData.count++
                binding.count.setText(columnData.count.toString())
            }
            binding.sub.setOnClickListener {
                // The count never drops below 1. A count of 3 becomes 2, while a count of 1 gives
                // 0, which is not above 0, so it stays 1.
                columnData.count = if (columnData.count -1 > 0) {
                    columnData.count - 1
                } else {
                    1
                }
                binding.count.setText(columnData.count.toString())
            }

            // Remove column
            binding.remove.setOnClickListener {
                viewModel.removeColumn(index)
            }

            binding.root
        }
    }

    /**
     * Finds the selector index for a column's item. A value cell aligned to the start reads as
     * String, and any other alignment, including null, reads as Number. An item of no listed type
     * gives "", which matches nothing and falls back to index 0 (Player).
     */
    fun getSelectedViewType(data: DemoViewModel.ItemAndColumn): Int {
        val itemName = when (data.dataTableItem) {
            is DataTablePlayerItem -> VIEW_PLAYER
            is DataTableTeamItem -> VIEW_TEAM
            is DataTableDataCellItem -> VIEW_DATA_CELL
            is DataTableValueCellItem -> {
                when((data.dataTableItem as? DataTableValueCellItem)?.displayOptions?.alignment) {
                    CellAlignment.ALIGN_START -> VIEW_STRING
                    else -> VIEW_NUMBER
                }
            }
            is DataTablePlayerListItem -> VIEW_PLAYER_LIST
            is DataTableDataListItem -> VIEW_DATA_LIST
            else -> ""
        }

        val index = viewTypes.indexOfFirst { it == itemName }

        return if (index >= 0) index else 0
    }

    /**
     * Every DataTableType maps to a label. If that label were missing from dataTableTypes, the
     * index would fall back to 0 (Fixed).
     */
    private fun getSelectedDataTableType(type: DataTableType): Int {
        val typeString = when(type) {
            DataTableType.FIXED -> DATA_TABLE_FIXED
            DataTableType.STICKY_1_COLUMN -> DATA_TABLE_STICKY_1
            DataTableType.STICKY_2_COLUMN -> DATA_TABLE_STICKY_2
            DataTableType.FADE -> DATA_TABLE_FADE
        }
        val index = dataTableTypes.indexOfFirst { it == typeString }

        return if (index >= 0) index else 0
    }

    /**
     * A width of no listed kind gives null, which matches nothing, so the selector falls back to
     * index 0 (Percent Screen).
     */
    private fun getSelectedColumnType(data: DemoViewModel.ItemAndColumn): Int {
        val columnType = when (data.columnWidth) {
            is ColumnWidth.Pixel -> COLUMN_PIXEL
            is ColumnWidth.PercentOfScreen -> COLUMN_PERCENT_SCREEN
            is ColumnWidth.PercentRemainingSpace -> COLUMN_PERCENT_REMAINING
            else -> null
        }

        val index = columnTypes.indexOfFirst { it == columnType }

        return if (index >= 0) index else 0
    }

    /**
     * Returns the number shown in a row's value field. Both percentage kinds give their percent,
     * Pixel gives its dps, and anything else gives 0.
     */
    private fun getValueFromColumnType(data: DemoViewModel.ItemAndColumn): Int {
        return when (val width = data.columnWidth) {
            is ColumnWidth.PercentOfScreen -> { width.percent }
            is ColumnWidth.Pixel -> width.dps
            is ColumnWidth.PercentRemainingSpace -> width.percent
            else -> 0
        }
    }

    /**
     * The lists below fix the selector indices. Their first entries are also the fallbacks used by
     * the private index helpers when nothing matches.
     */
    companion object {
        /**
         * Unlike the private helpers, an unknown label here returns -1 rather than 0.
         */
        fun getFilterIndexOfViewType(viewType: String): Int {
            return viewTypes.indexOf(viewType)
        }

        fun getFilterIndexOfColumnType(columnType: String): Int {
            return columnTypes.indexOf(columnType)
        }

        val viewTypes = listOf(
            VIEW_PLAYER,
            VIEW_TEAM,
            VIEW_NUMBER,
            VIEW_STRING,
            VIEW_DATA_CELL,
            VIEW_PLAYER_LIST,
            VIEW_DATA_LIST,
        )

        val columnTypes = listOf(
            COLUMN_PERCENT_SCREEN,
            COLUMN_PIXEL,
            COLUMN_PERCENT_REMAINING,
        )

        val dataTableTypes = listOf(
            DATA_TABLE_FIXED,
            DATA_TABLE_STICKY_1,
            DATA_TABLE_STICKY_2,
            DATA_TABLE_FADE,
        )

        /**
         * These labels are both the text shown in the selectors and the keys compared in the when
         * blocks, so editing one string changes what is displayed and what matches.
         */
        const val VIEW_STRING = "String"
        const val VIEW_NUMBER = "Number"
        const val VIEW_PLAYER = "Player"
        const val VIEW_TEAM = "Team"
        const val VIEW_DATA_CELL = "Data Cell"
        const val VIEW_PLAYER_LIST = "Player List"
        const val VIEW_DATA_LIST = "Data List"

        const val COLUMN_PERCENT_SCREEN = "Percent Screen"
        const val COLUMN_PIXEL = "Pixel"
        const val COLUMN_PERCENT_REMAINING = "Percent Remaining"

        const val DATA_TABLE_FIXED = "Fixed"
        const val DATA_TABLE_STICKY_1 = "Sticky 1"
        const val DATA_TABLE_STICKY_2 = "Sticky 2"
        const val DATA_TABLE_FADE = "Fade"

        /**
         * Takes no arguments, because the screen reads all of its state from the nav-graph-scoped
         * view model.
         */
        @JvmStatic
        fun newInstance() = DataTableColumnsDemoOptionsFragment()
    }
}
