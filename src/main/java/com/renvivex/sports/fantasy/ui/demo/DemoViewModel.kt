/*
 * Drives a data-table demo from an editable list of column templates, each pairing a cell item
 * with a width and a repeat count, plus one spacing value and a table type. The setup presets
 * replace the list, type and spacing together and publish them on itemAndColumnsUiState, while
 * addColumn, removeColumn and the spacing setters change them in place. refreshTable expands the
 * templates into a twenty-row DataTable on dataTableColumnUiState. fetchDataTable loads a table
 * from the repository onto dataTableUiState, apart from the local templates. The spacing setters
 * publish nothing, so a refresh call is needed before their changes are seen.
 */
package com.renvivex.sports.fantasy.ui.demo

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataCellDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.DataListDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableTeam
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.PlayerListDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.TeamDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.ValueCellDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataCellItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableMiniPlayerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTeamItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableValueCellItem
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableDefaultRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTablePlayerRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableRow
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.datatable.DataTableRepository
import com.renvivex.sports.fantasy.repository.datatable.DummyDataTableRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * fantasyTeam may be null, and fetchDataTable then sends a request with null sport and leagueId
 * instead of failing.
 */
class DemoViewModel @Inject constructor(
    private val application: Application,
    internal val repo: DataTableRepository,
    val fantasyTeam: FantasyTeam?
) : ViewModel() {

    companion object {
        const val PLAYER_CELL_VARIANT_1 = "playercell1"
        const val PLAYER_CELL_VARIANT_2 = "playercell2"
        const val PLAYER_CELL_VARIANT_3 = "playercell3"
        const val PLAYER_CELL_VARIANT_4 = "playercell4"
        const val PLAYER_CELL_VARIANT_5 = "playercell5"
        const val PLAYER_CELL_VARIANT_6 = "playercell6"
        const val PLAYER_CELL_VARIANT_7 = "playercell7"
        const val PLAYER_CELL_VARIANT_8 = "playercell8"

        const val TABLE_TYPE_FIXED = "fixed"
        const val TABLE_TYPE_STICKY1 = "sticky1"
        const val TABLE_TYPE_STICKY2 = "sticky2"
        const val TABLE_TYPE_FADE = "playerfade"

        const val TABLE_NAME_STATS = "stats"
        const val TABLE_NAME_RANKINGS = "rankings"

        const val TABLE_TITLE_EXPERT = "expert"
        const val TABLE_TITLE_ICON = "icon"
    }

    /**
     * One column template: refreshTable emits dataTableItem and columnWidth count times in a row,
     * so a count of 0 drops the template from the table while it stays in the editor list. The
     * fields are var and copy() is shallow, so a copied template shares its item and width objects
     * with the original.
     */
    data class ItemAndColumn(
        var dataTableItem: DataTableItem,
        var columnWidth: ColumnWidth,
        var count: Int
    )

    /**
     * What the column editor receives: the spacing at publish time and the template list itself.
     */
    data class ColumnsAndSpacing(
        val spacing: DataTableSpacing,
        val itemsAndColumns: List<ItemAndColumn>
    )

    /**
     * Ordered column templates, mutated in place by the presets, addColumn and removeColumn. Every
     * published ColumnsAndSpacing holds a reference to this same list, not a snapshot, so later
     * edits also show through a value that was published earlier.
     */
    private val _itemAndColumns = mutableListOf<ItemAndColumn>()
    /**
     * Replaced, never mutated: presets assign a new value and each setter assigns a copy with one
     * field changed. It holds DataTableSpacing's defaults until init runs a preset.
     */
    private var _spacing = DataTableSpacing()

    /**
     * Written only by refreshTable, with a table built from the local templates.
     */
    private val _dataTableColumnUiState = MutableStateFlow<UiState<DataTable>>(UiState.Reset())
    val dataTableColumnUiState: StateFlow<UiState<DataTable>> =
        _dataTableColumnUiState

    /**
     * Written by the presets and by refreshColumns.
     */
    private val _itemAndColumnsUiState = MutableStateFlow<UiState<ColumnsAndSpacing>>(UiState.Reset())
    val itemAndColumnsUiState : StateFlow<UiState<ColumnsAndSpacing>> = _itemAndColumnsUiState

    /**
     * Read by refreshTable when it builds the table. The FADE default is replaced during
     * construction, because init runs the depth-charts preset, which sets STICKY_2_COLUMN.
     */
    var dataTableType: DataTableType = DataTableType.FADE

    /**
     * Written only by fetchDataTable: Loading first, then Error or Success from the repository.
     */
    private val _dataTableUiState = MutableStateFlow<UiState<DataTable>>(UiState.Reset())
    val dataTableUiState: StateFlow<UiState<DataTable>> =
        _dataTableUiState

    /**
     * The preset must run first because refreshTable reads the templates, spacing and type that it
     * sets. On an empty list, refreshTable would publish a table with no columns and twenty
     * DefaultRows with no items.
     */
    init {
        setupDepthChartsExample()
        refreshTable()
    }

    /**
     * Expands each template count times, in list order, into parallel item and width lists whose
     * indexes match column for column. For the depth-charts preset (team ×1, positions ×1, players
     * ×4) that gives six columns: team, positions, then four identical player-list columns.
     */
    fun refreshTable() {
        val items = mutableListOf<DataTableItem>()
        val columnWidths = mutableListOf<ColumnWidth>()
        _itemAndColumns.forEach { itemAndColumn ->
            for (index in 0 until itemAndColumn.count) {
                items.add(itemAndColumn.dataTableItem)
                columnWidths.add(itemAndColumn.columnWidth)
            }
        }

        val rows = mutableListOf<DataTableRow>()

        // Only the first matching item of each kind is used, so later player columns play no part
        // in choosing the row's player.
        val playerCellItem = items.find { it is DataTablePlayerItem } as? DataTablePlayerItem
        val miniPlayerCellItem = items.find { it is DataTableMiniPlayerItem } as? DataTableMiniPlayerItem

        // Row kind precedence: a full player item with a non-null player comes first, then a mini
        // player item's player, and otherwise a DefaultRow. In the rankings preset the first
        // column is a player item, so every row becomes a DataTablePlayerRow for the sample
        // player.
        val playerTableRow = playerCellItem?.player?.let { DataTablePlayerRow(items, it) } ?: miniPlayerCellItem?.player?.let { DataTablePlayerRow(items, it) }  ?: DataTableDefaultRow(items)

        // The same row object is added twenty times, so all rows share one instance and one items
        // list. The items list itself is built fresh on each call.
        for (index in 0 until 20) {
            rows.add(playerTableRow)
        }

        val dataTable = DataTable(
            type = dataTableType,
            columnWidths = columnWidths,
            spacing = _spacing,
            rows = rows
        )

        // Publishes only to the locally built table state and leaves dataTableUiState as it is.
        _dataTableColumnUiState.value = UiState.Success(dataTable)
    }

    /**
     * Republishes the current templates and spacing without rebuilding the table. addColumn and
     * removeColumn call it, but the spacing setters do not.
     */
    fun refreshColumns() {
        _itemAndColumnsUiState.value = UiState.Success(
            ColumnsAndSpacing(
                spacing = _spacing,
                itemsAndColumns = _itemAndColumns
            )
        )
    }

    /**
     * index must lie within 0 until the template count, or removeAt throws
     * IndexOutOfBoundsException before anything is published.
     */
    fun removeColumn(index: Int) {
        _itemAndColumns.removeAt(index)
        refreshColumns()
    }

    /**
     * Duplicates the last template with the same item, width and count. If that template has a
     * count of 4, the new one adds four more columns once refreshTable runs. With no templates, it
     * starts a single 50-pixel number column.
     */
    fun addColumn() {
        val newItemAndColumn = _itemAndColumns.lastOrNull()?.copy() ?: ItemAndColumn(
            dataTableItem = buildNumberItem(),
            columnWidth = ColumnWidth.Pixel(50),
            count = 1
        )
        _itemAndColumns.add(newItemAndColumn)
        refreshColumns()
    }

    /**
     * Builds a sample player cell with default display options and all icon states and alerts set
     * to null. Each call makes new objects with the same values.
     */
    fun buildPlayerItem() : DataTablePlayerItem {
        val dataTablePlayer =  DataTablePlayer(
            id = "2507367",
            fullName = "Juan Soto",
            firstName = "Juan",
            lastName = "Soto",
            photoUrl = "https://media.example/images/baseball/mlb/players/170x170/2507367.png",
            teamAbbr = "SD",
            position = "RF",
        )

        val playerDisplayOptions = PlayerDisplayOptions(
        )

        val iconStates = IconStates(null, null, null)

        val iconAlerts = IconAlerts(null, null, null)

        return DataTablePlayerItem(
            player = dataTablePlayer,
            displayOptions = playerDisplayOptions,
            iconStates = iconStates,
            iconAlerts = iconAlerts
        )
    }

    /**
     * End-aligned numeric sample value, used by addColumn and by the player-stats and
     * draft-results presets.
     */
    fun buildNumberItem() : DataTableValueCellItem {
        return DataTableValueCellItem(
            value = "15",
            displayOptions = ValueCellDisplayOptions(
                alignment = CellAlignment.ALIGN_END
            )
        )
    }

    /**
     * Same value-cell type as buildNumberItem but start-aligned, for text columns.
     */
    fun buildStringItem() : DataTableValueCellItem {
        return DataTableValueCellItem(
            value = "Text",
            displayOptions = ValueCellDisplayOptions(
                alignment = CellAlignment.ALIGN_START
            )
        )
    }

    /**
     * A value paired with a label, used by the rankings preset.
     */
    fun buildDataCellItem() : DataTableDataCellItem {
        return DataTableDataCellItem(
            value = "15",
            displayOptions = DataCellDisplayOptions(
                label = "Label"
            )
        )
    }

    /**
     * Lists the same sample player three times to fill a multi-player cell.
     */
    fun buildPlayerListItem() : DataTablePlayerListItem {
        val dataTablePlayer =  DataTablePlayer(
            id = "2507367",
            fullName = "Juan Soto",
            firstName = "Juan",
            lastName = "Soto",
            photoUrl = "https://media.example/images/baseball/mlb/players/170x170/2507367.png",
            teamAbbr = "SD",
            position = "RF",
        )

        return DataTablePlayerListItem(
            players = listOf(dataTablePlayer, dataTablePlayer, dataTablePlayer),
            displayOptions = PlayerListDisplayOptions(
            )
        )
    }

    /**
     * Three position strings, used as the depth-charts position column.
     */
    fun buildDataListItem() : DataTableDataListItem {
        return DataTableDataListItem(
            displayOptions = DataListDisplayOptions(),
            values = listOf("LF", "CF", "RF")
        )
    }

    /**
     * Team cell identified only by its abbreviation, with default display options.
     */
    fun buildTeamItem(): DataTableTeamItem {
        return DataTableTeamItem(
            team = DataTableTeam(
                abbr = "SD"
            ),
            displayOptions = TeamDisplayOptions(
            )
        )
    }

    //Players
    fun setupRankingsExample() {
        // Rankings preset: a FIXED table with a player column followed by one 50-pixel data cell.
        dataTableType = DataTableType.FIXED

        _itemAndColumns.clear()

        // Player Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildPlayerItem(),
                columnWidth = ColumnWidth.PercentRemainingSpace(100, 50),
                count = 1
            )
        )

        // Data Cell Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildDataCellItem(),
                columnWidth = ColumnWidth.Pixel(50),
                count = 1
            )
        )

        // Spacing is derived only after the templates are in place, because getDataTableSpacing
        // inspects the first one. Here that column is a player item, so the result is fixed start
        // 0, between 4 and end 16.
        _spacing = getDataTableSpacing(dataTableType, _itemAndColumns)

        // Publishes for the editor only. The table is rebuilt the next time refreshTable is
        // called.
        _itemAndColumnsUiState.value = UiState.Success(
            ColumnsAndSpacing(
                spacing = _spacing,
                itemsAndColumns = _itemAndColumns
            )
        )
    }

    // 2 Column Sticky
    fun setupDepthChartsExample() {
        // Depth-charts preset: a team column, a positions column and a player-list template
        // repeated four times, in a two-column sticky table.
        dataTableType = DataTableType.STICKY_2_COLUMN

        _itemAndColumns.clear()

        // Team Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildTeamItem(),
                columnWidth = ColumnWidth.Pixel(64),
                count = 1
            )
        )

        // Position Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildDataListItem(),
                columnWidth = ColumnWidth.Pixel(24),
                count = 1
            )
        )

        // Players Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildPlayerListItem(),
                columnWidth = ColumnWidth.PercentRemainingSpace(40, 100),
                count = 4
            )
        )

        // Spacing is set by hand here. getDataTableSpacing would return the same values for this
        // type and first column (a team item, so the left offset is 16), except for a fixed end of
        // 16 instead of 8.
        _spacing = DataTableSpacing(
            fixedStartSpacingDps = 16,
            fixedBetweenSpacingDps = 4,
            fixedEndSpacingDps = 8,
            scrollingStartSpacingDps = 16,
            scrollingBetweenSpacingDps = 16,
            scrollingEndSpacingDps = 16
        )

        _itemAndColumnsUiState.value = UiState.Success(
            ColumnsAndSpacing(
                spacing = _spacing,
                itemsAndColumns = _itemAndColumns
            )
        )
    }

    fun setupPlayerStatsExample() {
        // Player-stats preset: a FADE table with a player column at 60 percent of the screen, then
        // ten 50-pixel number columns, eleven columns in all.
        dataTableType = DataTableType.FADE

        _itemAndColumns.clear()

        // Player Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildPlayerItem(),
                columnWidth = ColumnWidth.PercentOfScreen(60),
                count = 1
            )
        )

        // Number Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildNumberItem(),
                columnWidth = ColumnWidth.Pixel(50),
                count = 10
            )
        )

        // The first column is a player item, so this yields scrolling start 0, between 16 and end
        // 16, with the fixed fields left at their defaults.
        _spacing = getDataTableSpacing(dataTableType, _itemAndColumns)

        _itemAndColumnsUiState.value = UiState.Success(
            ColumnsAndSpacing(
                spacing = _spacing,
                itemsAndColumns = _itemAndColumns
            )
        )
    }

    fun setupDraftResultsExample() {
        // Draft-results preset: a FIXED table with a number column and two text columns.
        dataTableType = DataTableType.FIXED

        _itemAndColumns.clear()

        // Number Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildNumberItem(),
                columnWidth = ColumnWidth.Pixel(50),
                count = 1
            )
        )

        // String Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildStringItem(),
                columnWidth = ColumnWidth.PercentRemainingSpace(60, 50),
                count = 1
            )
        )

        // String Item
        _itemAndColumns.add(
            ItemAndColumn(
                dataTableItem = buildStringItem(),
                columnWidth = ColumnWidth.PercentRemainingSpace(40, 50),
                count = 1
            )
        )

        // The first column is a value cell, not a player item, so the left offset stays 16: fixed
        // start 16, between 4, end 16.
        _spacing = getDataTableSpacing(dataTableType, _itemAndColumns)

        _itemAndColumnsUiState.value = UiState.Success(
            ColumnsAndSpacing(
                spacing = _spacing,
                itemsAndColumns = _itemAndColumns
            )
        )
    }

    /**
     * Each spacing setter replaces one field on a copy and publishes nothing, so refreshColumns or
     * refreshTable must follow for the change to reach the UI. Values are stored exactly as given.
     */
    fun setFixedSpacingStart(value: Int) {
        _spacing = _spacing.copy(fixedStartSpacingDps = value)
    }

    fun setFixedSpacingBetween(value: Int) {
        _spacing = _spacing.copy(fixedBetweenSpacingDps = value)
    }

    fun setFixedSpacingEnd(value: Int) {
        _spacing = _spacing.copy(fixedEndSpacingDps = value)
    }

    fun setScrollSpacingStart(value: Int) {
        _spacing = _spacing.copy(scrollingStartSpacingDps = value)
    }

    fun setScrollSpacingBetween(value: Int) {
        _spacing = _spacing.copy(scrollingBetweenSpacingDps = value)
    }

    fun setScrollSpacingEnd(value: Int) {
        _spacing = _spacing.copy(scrollingEndSpacingDps = value)
    }

    /**
     * The start offset is 0 only when the first template's item is a DataTablePlayerItem, and 16
     * otherwise, including for an empty list. FIXED and FADE fill only their own spacing group and
     * leave the other at DataTableSpacing's defaults. Both sticky types fill both groups with
     * identical values.
     */
    fun getDataTableSpacing(dataTableType: DataTableType, columns: List<ItemAndColumn>) : DataTableSpacing {
        var leftOffset = 16

        //<editor-fold desc="Left Offset">
        // check if player item
        val item = columns.firstOrNull()

        if (item?.dataTableItem is DataTablePlayerItem) {
            leftOffset = 0
        }
        //</editor-fold>

        return when (dataTableType) {
            DataTableType.FIXED -> DataTableSpacing(
                fixedStartSpacingDps = leftOffset,
                fixedBetweenSpacingDps = 4,
                fixedEndSpacingDps = 16
            )
            DataTableType.FADE -> DataTableSpacing(
                scrollingStartSpacingDps = leftOffset,
                scrollingBetweenSpacingDps = 16,
                scrollingEndSpacingDps = 16
            )
            DataTableType.STICKY_1_COLUMN -> DataTableSpacing(
                fixedStartSpacingDps = leftOffset,
                fixedBetweenSpacingDps = 4,
                fixedEndSpacingDps = 16,
                scrollingStartSpacingDps = 16,
                scrollingBetweenSpacingDps = 16,
                scrollingEndSpacingDps = 16
            )
            DataTableType.STICKY_2_COLUMN -> DataTableSpacing(
                fixedStartSpacingDps = leftOffset,
                fixedBetweenSpacingDps = 4,
                fixedEndSpacingDps = 16,
                scrollingStartSpacingDps = 16,
                scrollingBetweenSpacingDps = 16,
                scrollingEndSpacingDps = 16
            )
        }
    }

    /**
     * Runs in viewModelScope on the IO dispatcher, so it is cancelled along with the ViewModel.
     * Each call launches its own coroutine without cancelling earlier ones, so whichever request
     * finishes last sets the final state.
     */
    fun fetchDataTable(
        playerVariant: String? = null,
        tableType: String? = null,
        tableName: String? = null,
        tableTitle: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _dataTableUiState.value = UiState.Loading()
            // Any parameter left null is sent as null. sport and leagueId come from fantasyTeam
            // when it is present.
            val dummyDataTableRequest = DummyDataTableRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                playerVariant = playerVariant,
                tableType = tableType,
                tableName = tableName,
                tableTitle = tableTitle,
            )

            val dummyDataTableResponse = fetchNetworkResource(this) {
                repo.getDummyDataTable(dummyDataTableRequest)
            }
            // hasError chooses the branch, and errorMessage or data is published exactly as
            // returned.
            if (dummyDataTableResponse.hasError()) {
                _dataTableUiState.value = UiState.Error(dummyDataTableResponse.errorMessage)
            } else {
                _dataTableUiState.value = UiState.Success(dummyDataTableResponse.data)
            }
        }
    }
}
