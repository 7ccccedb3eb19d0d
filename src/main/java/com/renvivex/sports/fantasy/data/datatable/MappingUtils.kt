/*
 * Turns server-supplied structured table data, columns of values plus settings, into DataTable
 * models of rows, column widths and spacing for the data table UI. Tabbed and grouped input goes
 * through buildTabbedDataTable or the grouped buildDataTable overloads, which build each table
 * with the single-table buildDataTable and then merge them with combineTables. A single table is
 * built header-first: title rows, one header item and one width per column, then one row per value
 * index, each item chosen by column type. The remaining functions are shared helpers for player
 * conversion, roster status, display options, theme colors, spacing and widths. The only outside
 * state read is the current fantasy team from the prefs.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataCellHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataCellItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataListHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableFantasyTeamHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableFantasyTeamItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableMiniPlayerHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableMiniPlayerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerListHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableSectionTitleItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTableTitleItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTeamHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTeamItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableValueCellHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableValueCellItem
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableDefaultRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableFantasyTeamRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableFullWidthRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableHeaderRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTablePlayerRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableSpacerRow
import com.renvivex.sports.fantasy.repository.league.CommishToolsAddDropPlayer
import com.renvivex.sports.fantasy.repository.roster.RosterPagePlayer
import com.renvivex.sports.fantasy.repository.roster.TradeBlockPlayer
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * Builds one DataTableTab per StructuredTables entry, in input order, and null input gives a table
 * with no tabs. The draft type comes from the first entry only and governs every tab. Auto-pick
 * treatment goes only to the first table of each tab. For example, with draft type "auto" and a
 * tab of three tables, only table 0 gets showAutoPickTreatment set to true.
 */
fun buildTabbedDataTable(tabbedTableData: List<StructuredTables>?, prefs: FantasySharedPref): TabbedDataTable =
    when (tabbedTableData) {
        null -> TabbedDataTable(emptyList())
        else -> {
            val tabs = mutableListOf<DataTableTab>()
            // An empty list yields a null type here, so the live-draft highlight is off and the
            // params carry a null draft type.
            val type = tabbedTableData.firstOrNull()?.draft_type

            // This is an exact string match, so a value such as "Live" does not turn the highlight
            // on.
            val showLiveDraftHighlight = type in listOf("live", "extended", "auto")
            var dataTableParams = DataTableParams(draft_type = type)

            tabbedTableData.forEach {
                val includeMyTeamHighlight = it.show_myteam_highlight.parseBoolean()
                // Each tab applies its own my-team highlight flag to every table it holds.
                var dataTables: List<DataTable> = it.structured_tables
                    .orEmpty()
                    .mapIndexed { index, table ->
                        buildDataTable(
                            table,
                            prefs,
                            includeMyTeamHighlight,
                            showLiveDraftHighlight && index == 0
                        )
                    }
                // Merges the tab's tables into one table, and the separator flag decides whether
                // spacer rows go between them.
                val table = combineTables(dataTables, it.show_table_separator.parseBoolean())
                // A missing title becomes an empty string, so every tab has a non-null label.
                tabs += DataTableTab(it.title.orEmpty(), table, it.tracking_type)
            }
            TabbedDataTable(tabs, dataTableParams)
        }
    }

/**
 * Receiver form of buildTabbedDataTable.
 */
@JvmName("buildTabbedDataTableFrom")
fun List<StructuredTables>?.buildTabbedDataTable(prefs: FantasySharedPref): TabbedDataTable =
    buildTabbedDataTable(this, prefs)

/**
 * Builds the grouped form without tabs: each nested table gets the group's highlight flag and no
 * auto-pick treatment, and the tables are merged as one table. Null input gives an empty FIXED
 * table.
 */
fun buildDataTable(structuresTables: StructuredTables?, prefs: FantasySharedPref): DataTable =
    when (structuresTables) {
        null -> DataTable(DataTableType.FIXED, emptyList(), DataTableSpacing(), emptyList())
        else -> {
            val includeMyTeamHighlight = structuresTables.show_myteam_highlight.parseBoolean()
            val dataTables: List<DataTable> = structuresTables.structured_tables
                .orEmpty()
                .map { buildDataTable(it, prefs, includeMyTeamHighlight) }
            combineTables(dataTables, structuresTables.show_table_separator.parseBoolean())
        }
    }

/**
 * Receiver form of the StructuredTables overload above.
 */
@JvmName("buildDataTableFromTables")
fun StructuredTables?.buildDataTable(prefs: FantasySharedPref): DataTable =
    buildDataTable(this, prefs)

/**
 * Builds each table with the default highlight (on) and no auto-pick treatment, then concatenates
 * them with no spacers. A null list and an empty list both end in an empty FIXED table.
 */
fun buildDataTable(structuresTables: List<StructuredTableData>?, prefs: FantasySharedPref): DataTable =
    when (structuresTables) {
        null -> DataTable(DataTableType.FIXED, emptyList(), DataTableSpacing(), emptyList())
        else -> combineTables(structuresTables.map { buildDataTable(it, prefs) }, false)
    }

/**
 * Receiver form of the list overload above.
 */
@JvmName("buildDataTableFrom")
fun List<StructuredTableData>?.buildDataTable(prefs: FantasySharedPref): DataTable =
    buildDataTable(this, prefs)

/**
 * Receiver form of the single-table overload, with its default highlight and treatment.
 */
fun StructuredTableData?.buildDataTable(prefs: FantasySharedPref): DataTable =
    buildDataTable(this, prefs)

/**
 * Type, column widths, spacing and params come from the first table only, so later tables' rows
 * are laid out under the first table's columns. Spacers go only between tables: three tables with
 * addSpacers give rows A, spacer, B, spacer, C. An empty list returns an empty FIXED table built
 * without params.
 */
fun combineTables(tables: List<DataTable>, addSpacers: Boolean): DataTable {
    val firstTable = tables.firstOrNull() ?: return DataTable(
        DataTableType.FIXED,
        emptyList(),
        DataTableSpacing(),
        emptyList()
    )
    val rows = mutableListOf<DataTableRow>()
    tables.forEachIndexed { index, table ->
        rows += table.rows
        if (addSpacers && index < (tables.size - 1)) rows += DataTableSpacerRow()
    }
    return DataTable(firstTable.type, firstTable.columnWidths, firstTable.spacing, rows, firstTable.params)
}

/**
 * Rows are emitted in a fixed order: table title, section title, header row, then the data rows.
 * By default the my-team highlight is on and the auto-pick treatment is off.
 */
fun buildDataTable(
    tableData: StructuredTableData?,
    prefs: FantasySharedPref,
    showMyTeamHighlight: Boolean = true,
    showAutoPickTreatment: Boolean = false
): DataTable {
    if (tableData == null) return DataTable(DataTableType.FIXED, emptyList(), DataTableSpacing(), emptyList())
    // Read once per table. Its teamId is compared with each player's owner, so when no team is
    // stored, every owned player counts as an opponent's.
    val fantasyTeam = FantasyDataUtils.getCurrentFantasyTeam(prefs)
    val rows = mutableListOf<DataTableRow>()
    val settings = tableData.table_settings
    val showHeaderRow = settings?.show_column_headers.parseBoolean()
    val headerItems = mutableListOf<DataTableItem>()
    // Null columns are dropped here, so the column count, the widths and every later index refer
    // only to the remaining columns.
    val columns = tableData.columns.filterNotNull()
    // The row count comes from the first column alone. Values past that count in other columns are
    // ignored, and shorter columns yield null through getOrNull, which shows as a dash or an empty
    // item.
    val numRows = columns.firstOrNull()?.numRows ?: 0
    val columnWidths = mutableListOf<ColumnWidth>()
    // Placed before the section title and the header row, so it is always the table's first row
    // when present.
    settings?.title?.values?.let { rows += DataTableFullWidthRow(listOf(DataTableTableTitleItem(it))) }
    settings?.table_title?.let {
        rows += DataTableFullWidthRow(listOf(DataTableSectionTitleItem(it, showAutoPickTreatment)))
    }
    // Any unknown or missing type falls back to FIXED, and "playerfade" maps to FADE.
    val dataTableType = when (settings?.type) {
        "sticky1" -> DataTableType.STICKY_1_COLUMN
        "sticky2" -> DataTableType.STICKY_2_COLUMN
        "fixed" -> DataTableType.FIXED
        "playerfade" -> DataTableType.FADE
        else -> DataTableType.FIXED
    }
    // A single pass collects header items, only when headers are shown, and one width per column,
    // which is added even when headers are hidden.
    columns.forEach {
        if (showHeaderRow) {
            val title = it.settings?.title
            when (it) {
                is PlayerColumn -> {
                    val displayOptions = buildPlayerDisplayOptions(it.settings?.display_options)
                    headerItems += DataTablePlayerHeaderItem(title, displayOptions)
                }
                is MiniPlayerColumn -> {
                    headerItems += DataTableMiniPlayerHeaderItem(title)
                }
                is DataCellColumn -> {
                    // The header has no value, so its theme color always resolves to DEFAULT.
                    val displayOptions = buildDataCellDisplayOptions(it.settings?.display_options, it.settings?.themes.orEmpty(), null)
                    headerItems += DataTableDataCellHeaderItem(title, displayOptions)
                }
                is NumberColumn -> {
                    // Number headers are end-aligned unless the align setting parses, and string
                    // headers below are start-aligned by default.
                    val displayOptions = buildValueCellDisplayOptions(
                        it.settings?.display_options,
                        CellAlignment.fromString(it.settings?.align) ?: CellAlignment.ALIGN_END,
                        it.settings?.themes.orEmpty(),
                        null
                    )
                    headerItems += DataTableValueCellHeaderItem(title, displayOptions)
                }
                is StringColumn -> {
                    val displayOptions = buildValueCellDisplayOptions(
                        it.settings?.display_options,
                        CellAlignment.fromString(it.settings?.align) ?: CellAlignment.ALIGN_START,
                        it.settings?.themes.orEmpty(),
                        null
                    )
                    headerItems += DataTableValueCellHeaderItem(title, displayOptions)
                }
                is TeamColumn -> {
                    val displayOptions = buildTeamDisplayOptions(it.settings?.display_options)
                    headerItems += DataTableTeamHeaderItem(title, displayOptions)
                }
                is FantasyTeamColumn -> {
                    val displayOptions = buildFantasyTeamDisplayOptions(it.settings?.display_options)
                    headerItems += DataTableFantasyTeamHeaderItem(title, displayOptions)
                }
                is PlayerListColumn -> {
                    val displayOptions = buildPlayerListDisplayOptions(it.settings?.display_options)
                    headerItems += DataTablePlayerListHeaderItem(title, displayOptions)
                }
                is DataListColumn -> {
                    val displayOptions = buildDataListDisplayOptions(it.settings?.themes.orEmpty(), null)
                    headerItems += DataTableDataListHeaderItem(title, displayOptions)
                }
            }
        }
        // Added for every column whatever its type, so columnWidths always matches the filtered
        // column count.
        columnWidths += getWidthForColumn(dataTableType, it, columns.size)
    }

    // Explicit spacing rules win. Otherwise spacing is derived from the table type and the first
    // column.
    val spacing = buildDataTableSpacing(settings?.spacing_rules, dataType = dataTableType, columns = columns)

    // A header row is added only when headers are on and at least one column produced a header
    // item.
    if (showHeaderRow && headerItems.isNotEmpty()) {
        rows += DataTableHeaderRow(headerItems, false)
    }

    // Each index produces one row that reads the value at that index from every column.
    for (row in 0 until numRows) {
        val items = mutableListOf<DataTableItem>()
        columns.forEach {
            val item = when (it) {
                is PlayerColumn -> {
                    val player = buildDataTablePlayer(
                        player = it.values?.getOrNull(row),
                        usersTeamId = fantasyTeam?.teamId
                    )
                    // The highlight needs both the table-level permission and a player owned by
                    // the current fantasy team.
                    val displayOptions = buildPlayerDisplayOptions(
                        it.settings?.display_options,
                        showMyTeamHighlight && player.fantasyTeamStatus is FantasyTeamStatus.OnUsersTeam
                    )
                    val iconStates = buildPlayerIconStates(it.settings?.icon_states)
                    val iconAlerts = buildPlayerIconAlerts(it.settings?.icon_alerts)
                    DataTablePlayerItem(player, displayOptions, iconStates, iconAlerts)
                }
                is MiniPlayerColumn -> {
                    // Mini player items never get the my-team highlight, icon states or alerts.
                    val displayOptions = buildPlayerDisplayOptions(it.settings?.display_options)
                    val player = buildDataTablePlayer(
                        player = it.values?.getOrNull(row),
                        usersTeamId = fantasyTeam?.teamId
                    )
                    DataTableMiniPlayerItem(player, displayOptions)
                }
                is DataCellColumn -> {
                    val value = it.values?.getOrNull(row)
                    val displayOptions = buildDataCellDisplayOptions(
                        it.settings?.display_options,
                        it.settings?.themes.orEmpty(),
                        value
                    )
                    // A missing value is shown as an em dash, and its theme color is DEFAULT
                    // because the lookup got null.
                    DataTableDataCellItem(value ?: "—", displayOptions)
                }
                is NumberColumn -> {
                    val value = it.values?.getOrNull(row)
                    val displayOptions = buildValueCellDisplayOptions(
                        it.settings?.display_options,
                        CellAlignment.fromString(it.settings?.align) ?: CellAlignment.ALIGN_END,
                        it.settings?.themes.orEmpty(),
                        value
                    )
                    // Same placeholder rule as data cells, while color and decoration are
                    // evaluated against the raw value.
                    DataTableValueCellItem(value ?: "—", displayOptions)
                }
                is StringColumn -> {
                    val value = it.values?.getOrNull(row)
                    val displayOptions = buildValueCellDisplayOptions(
                        it.settings?.display_options,
                        CellAlignment.fromString(it.settings?.align) ?: CellAlignment.ALIGN_START,
                        it.settings?.themes.orEmpty(),
                        value
                    )
                    DataTableValueCellItem(value ?: "—", displayOptions)
                }
                is TeamColumn -> {
                    val team = it.values?.getOrNull(row)
                    val displayOptions = buildTeamDisplayOptions(it.settings?.display_options)
                    DataTableTeamItem(team, displayOptions)
                }
                is FantasyTeamColumn -> {
                    val team = it.values?.getOrNull(row)
                    val displayOptions = buildFantasyTeamDisplayOptions(it.settings?.display_options)
                    DataTableFantasyTeamItem(team, displayOptions)
                }
                is PlayerListColumn -> {
                    // Null players inside a list stay as null entries. A missing list for this row
                    // becomes an empty list.
                    val players = it.values?.getOrNull(row)?.map { player ->
                        player?.let { buildDataTablePlayer(player, fantasyTeam?.teamId) }
                    }.orEmpty()
                    val displayOptions = buildPlayerListDisplayOptions(it.settings?.display_options)
                    DataTablePlayerListItem(players, displayOptions)
                }
                is DataListColumn -> {
                    val data = it.values?.getOrNull(row).orEmpty()
                    // The value passed is null, so the color for data list items always resolves
                    // to DEFAULT.
                    val displayOptions = buildDataListDisplayOptions(
                        themes = it.settings?.themes.orEmpty(),
                        value = null
                    )
                    DataTableDataListItem(data, displayOptions)
                }
                else -> null
            }

            // Columns of any other type add nothing, so a row can hold fewer items than there are
            // columns.
            if (item != null) items += item
        }

        // A full player item outranks a mini player item, and the row takes that item's player and
        // display options.
        val playerItem = items.filterIsInstance(DataTablePlayerItem::class.java).firstOrNull()
        val miniPlayerItem = items.filterIsInstance(DataTableMiniPlayerItem::class.java).firstOrNull()
        val player = playerItem?.player ?: miniPlayerItem?.player
        val displayOptions = playerItem?.displayOptions ?: miniPlayerItem?.displayOptions

        val fantasyTeamItem = items.filterIsInstance(DataTableFantasyTeamItem::class.java).firstOrNull()
        // The fantasy team row is chosen only when exactly one such item exists in the row.
        val fantasyTeamItemCount = items.count { item ->
            when (item) {
                is DataTableFantasyTeamItem -> true
                else -> false
            }
        }

        // For example, items [Player, Number] make a player row, [FantasyTeam(team set), Number] a
        // fantasy team row, and [FantasyTeam, FantasyTeam] or a row with no team set make a
        // default row.
        val row: DataTableRow =
            if (player != null) {
                DataTablePlayerRow(items, player, displayOptions, showMyTeamHighlight)
            } else {
                // a row with exactly one fantasy team item and a team becomes a fantasy team row
                fantasyTeamItem?.takeIf { fantasyTeamItemCount == 1 && it.team != null}?.let {
                    // The takeIf check above guarantees team is non-null when this line runs.
                    DataTableFantasyTeamRow(
                        items, it.team!!
                    )
                } ?: DataTableDefaultRow(items)
            }

        // if the pin_as_header flag is set, this row is forcibly sticky
        if (settings?.pin_as_header.parseBoolean()) {
            // Applies to every data row of the table, but not to the title, section title or
            // header rows.
            row.forceSticky = true
        }

        rows += row
    }

    // The table's own params pass through unchanged, and combineTables later keeps only the first
    // table's.
    return DataTable(
        dataTableType,
        columnWidths,
        spacing,
        rows,
        tableData.params
    )
}

/**
 * Ownership outranks waivers, and waivers outrank free agency. For example, owner "7" with user
 * team "7" gives OnUsersTeam, owner "7" with user team "3" gives OnOpponentTeam("7"), and an empty
 * owner with isOnWaivers true gives OnWaivers. A null player gives FreeAgent and null optional
 * fields.
 */
fun buildDataTablePlayer(
    player: Player?,
    usersTeamId: String?,
): DataTablePlayer {
    val ownedByTeamId = player?.ownedByTeamId
    val fantasyTeamStatus = when {
        // An empty owner string is treated the same as no owner.
        ownedByTeamId.isNullOrEmpty().not() -> {
            when (ownedByTeamId) {
                usersTeamId -> FantasyTeamStatus.OnUsersTeam
                else -> FantasyTeamStatus.OnOpponentTeam(ownedByTeamId)
            }
        }
        (player?.isOnWaivers ?: false) -> {
            // A waiver time that is not a whole number becomes a null waiverDate, and the status
            // stays OnWaivers.
            FantasyTeamStatus.OnWaivers(waiverDate = player?.on_waivers_until?.toLongOrNull())
        }
        else -> FantasyTeamStatus.FreeAgent
    }
    // Cold is tested first, so a player flagged both hot and cold shows as trending negative.
    val trendingType = when {
        (player?.icons?.isCold ?: false) -> TrendingType.TRENDING_NEGATIVE
        (player?.icons?.isHot ?: false) -> TrendingType.TRENDING_POSITIVE
        else -> null
    }

    return DataTablePlayer(
        id = player?.id,
        fullName = player?.fullname,
        firstName = player?.firstname,
        lastName = player?.lastname,
        photoUrl = player?.photo,
        rank = player?.rank,
        teamAbbr = player?.proTeam,
        position = player?.position,
        positionsDisplay = player?.positionsDisplay,
        hasNews = (player?.icons?.headline.isNullOrBlank().not()),
        byeWeek = player?.byeWeek,
        locked = player?.isLocked ?: false,
        opponentTeam = player?.opponent_team,
        homeGame = player?.home_game.parseBoolean(),
        gameTime = player?.gametime?.toLongOrNull(),
        rosterStatus = getRosterStatus(player),
        trendingType = trendingType,
        fantasyTeamStatus = fantasyTeamStatus,
        salary = player?.salary,
        isKeeper = player?.is_keeper.parseBoolean(),
        isAutoPick = player?.auto_pick.parseBoolean(),
        isReserve = player?.is_reserve.parseBoolean(),
        isUntradeable = player?.is_untradable.parseBoolean(),
        jerseyNumber = player?.jersey,
        batHand = player?.bats,
        throwHand = player?.throwHand,
        // a missing profile link flag means the link is shown
        playerHasProfile = player?.has_player_profile_link?.parseBoolean() ?: true
    )
}

/**
 * Receiver form of buildDataTablePlayer.
 */
@JvmName("buildDataTablePlayerFrom")
fun Player?.buildDataTablePlayer(usersTeamId: String?): DataTablePlayer =
    buildDataTablePlayer(this, usersTeamId)

/**
 * Precedence is pro status, then suspension, then injury. Pro status "IR" with injury "out" gives
 * IR. No pro status, a non-blank suspension icon and injury "quest" give S. Both string matches
 * ignore case, and unknown strings give null.
 */
fun getRosterStatus(
    player: Player?
): RosterStatus? {
    val proStatusStatus: RosterStatus? = when (player?.proStatus?.lowercase()) {
        "pup" -> RosterStatus.PUP
        "nfi" -> RosterStatus.NFI
        "il" -> RosterStatus.IL
        "ir" -> RosterStatus.IR
        "m" -> RosterStatus.M
        else -> null
    }
    val suspensionStatus: RosterStatus? = when (player?.icons?.suspension.isNullOrBlank().not()) {
        true -> RosterStatus.S
        false -> null
    }
    val injuryStatus: RosterStatus? = when (player?.injury_status?.lowercase()) {
        "quest" -> RosterStatus.Q
        "prob" -> RosterStatus.P
        "doubt" -> RosterStatus.D
        "gtd" -> RosterStatus.GTD
        "day-to-day" -> RosterStatus.DTD
        "out" -> RosterStatus.O
        else -> null
    }
    return proStatusStatus ?: suspensionStatus ?: injuryStatus
}

/**
 * Uses the same mapping and precedence as the Player overload, reading pro_status from a roster
 * page player.
 */
fun getRosterStatus(
    player: RosterPagePlayer?
): RosterStatus? {
    val proStatusStatus: RosterStatus? = when (player?.pro_status?.lowercase()) {
        "pup" -> RosterStatus.PUP
        "nfi" -> RosterStatus.NFI
        "il" -> RosterStatus.IL
        "ir" -> RosterStatus.IR
        "m" -> RosterStatus.M
        else -> null
    }
    val suspensionStatus: RosterStatus? = when (player?.icons?.suspension.isNullOrBlank().not()) {
        true -> RosterStatus.S
        false -> null
    }
    val injuryStatus: RosterStatus? = when (player?.injury_status?.lowercase()) {
        "quest" -> RosterStatus.Q
        "prob" -> RosterStatus.P
        "doubt" ->  RosterStatus.D
        "gtd" -> RosterStatus.GTD
        "day-to-day" -> RosterStatus.DTD
        "out" -> RosterStatus.O
        else -> null
    }
    return proStatusStatus ?: suspensionStatus ?: injuryStatus
}

/**
 * Uses the same mapping and precedence, applied to a commissioner add/drop player.
 */
fun getRosterStatus(
    player: CommishToolsAddDropPlayer?
): RosterStatus? {
    val proStatusStatus: RosterStatus? = when (player?.pro_status?.lowercase()) {
        "pup" -> RosterStatus.PUP
        "nfi" -> RosterStatus.NFI
        "il" -> RosterStatus.IL
        "ir" -> RosterStatus.IR
        "m" -> RosterStatus.M
        else -> null
    }
    val suspensionStatus: RosterStatus? = when (player?.icons?.suspension.isNullOrBlank().not()) {
        true -> RosterStatus.S
        false -> null
    }
    val injuryStatus: RosterStatus? = when (player?.injury_status?.lowercase()) {
        "quest" -> RosterStatus.Q
        "prob" -> RosterStatus.P
        "doubt" ->  RosterStatus.D
        "gtd" -> RosterStatus.GTD
        "day-to-day" -> RosterStatus.DTD
        "out" -> RosterStatus.O
        else -> null
    }
    return proStatusStatus ?: suspensionStatus ?: injuryStatus
}

/**
 * Uses the same mapping and precedence, applied to a trade block player.
 */
fun getRosterStatus(
    player: TradeBlockPlayer?
): RosterStatus? {
    val proStatusStatus: RosterStatus? = when (player?.pro_status?.lowercase()) {
        "pup" -> RosterStatus.PUP
        "nfi" -> RosterStatus.NFI
        "il" -> RosterStatus.IL
        "ir" -> RosterStatus.IR
        "m" -> RosterStatus.M
        else -> null
    }
    val suspensionStatus: RosterStatus? = when (player?.icons?.suspension.isNullOrBlank().not()) {
        true -> RosterStatus.S
        false -> null
    }
    val injuryStatus: RosterStatus? = when (player?.injury_status?.lowercase()) {
        "quest" -> RosterStatus.Q
        "prob" -> RosterStatus.P
        "doubt" ->  RosterStatus.D
        "gtd" -> RosterStatus.GTD
        "day-to-day" -> RosterStatus.DTD
        "out" -> RosterStatus.O
        else -> null
    }
    return proStatusStatus ?: suspensionStatus ?: injuryStatus
}

/**
 * showDayInNextGame is the negation of hide_weekday_in_next_game.
 */
fun buildPlayerDisplayOptions(
    options: PlayerCellOptions?,
    showMyTeamHighlight: Boolean = false
): PlayerDisplayOptions =
    PlayerDisplayOptions(
        showFreeAgentIndicator = options?.show_free_agent_indicator.parseBoolean(),
        showActionIcon = options?.show_action_icons.parseBoolean(),
        showRank = options?.show_rank.parseBoolean(),
        showNextGame = options?.show_next_game.parseBoolean(),
        showByeWeek = options?.show_bye_week.parseBoolean(),
        showLockedIcon = options?.show_locked_indicator.parseBoolean(),
        showLineupIndicator = options?.show_lineup_slot_indicator.parseBoolean(),
        showFullName = options?.show_fullname.parseBoolean(),
        showDayInNextGame = !options?.hide_weekday_in_next_game.parseBoolean(),
        showMyTeamHighlight = showMyTeamHighlight
    )

/**
 * Each flag is parsed on its own from the list options. With no options, each comes from parsing
 * null.
 */
fun buildPlayerListDisplayOptions(options: PlayerListOptions?): PlayerListDisplayOptions =
    PlayerListDisplayOptions(
        showFreeAgentIndicator = options?.show_free_agent_indicator.parseBoolean(),
        showFullName = options?.show_fullname.parseBoolean(),
        showReserveIndicator = options?.show_reserve_indicator.parseBoolean(),
        showTeamLogo = options?.show_team_logo.parseBoolean()
    )

/**
 * The background flag also sets alignment: centered with a background, end-aligned without one.
 * The label is passed through as given.
 */
fun buildDataCellDisplayOptions(options: DataCellOptions?, themes: List<CellTheme>, value: String?): DataCellDisplayOptions {
    val hasBackgroundColor = options?.show_background.parseBoolean()
    return DataCellDisplayOptions(
        showBackground = hasBackgroundColor ?: false,
        label = options?.show_label,
        alignment = if (hasBackgroundColor == true) CellAlignment.ALIGN_CENTER else CellAlignment.ALIGN_END,
        valueColor = getCellColorForThemes(themes, value)
    )
}

/**
 * The caller chooses the alignment. Color and decoration are both evaluated from the same themes
 * against the same value.
 */
fun buildValueCellDisplayOptions(options: ValueCellOptions?, alignment: CellAlignment, themes: List<CellTheme>, value: String?): ValueCellDisplayOptions =
    ValueCellDisplayOptions(
        label = options?.show_label,
        alignment = alignment,
        valueColor = getCellColorForThemes(themes, value),
        valueDecoration = getCellDecorationForThemes(themes, value)
    )

fun buildDataListDisplayOptions(themes: List<CellTheme>, value: String?): DataListDisplayOptions =
    DataListDisplayOptions(
        valueColor = getCellColorForThemes(themes, value)
    )

/**
 * nameKey passes through unparsed, and the remaining flags are parsed one by one.
 */
fun buildTeamDisplayOptions(options: TeamCellOptions?): TeamDisplayOptions =
    TeamDisplayOptions(
        nameKey = options?.name_key,
        showLogo = options?.show_logo.parseBoolean(),
        showByeWeek = options?.show_bye_week.parseBoolean(),
        showRank = options?.show_rank.parseBoolean(),
        showRpw = options?.show_rpw.parseBoolean()
    )

/**
 * Built the same way as team options, with avatar and manager flags in place of logo, bye week and
 * rank.
 */
fun buildFantasyTeamDisplayOptions(options: FantasyTeamCellOptions?): FantasyTeamDisplayOptions =
    FantasyTeamDisplayOptions(
        nameKey = options?.name_key,
        showAvatar = options?.show_avatar.parseBoolean(),
        showManager = options?.show_manager.parseBoolean(),
        showRpw = options?.show_rpw.parseBoolean()
    )

/**
 * Each action's state is parsed on its own by IconState.fromString.
 */
fun buildPlayerIconStates(iconStates: PlayerIconStates?): IconStates =
    IconStates(
        add = IconState.fromString(iconStates?.add),
        drop = IconState.fromString(iconStates?.drop),
        trade = IconState.fromString(iconStates?.trade)
    )

/**
 * Only the trade alert keeps its condition, while add and drop alerts always have a null
 * condition. A missing alert stays null, and a missing title or message becomes an empty string.
 */
fun buildPlayerIconAlerts(iconAlerts: PlayerIconAlerts?): IconAlerts =
    IconAlerts(
        add = iconAlerts?.add?.let { IconAlert(title = it.title.orEmpty(), message = it.message.orEmpty(), condition = null) },
        drop = iconAlerts?.drop?.let { IconAlert(title = it.title.orEmpty(), message = it.message.orEmpty(), condition = null) },
        trade = iconAlerts?.trade?.let {
            IconAlert(
                title = it.title.orEmpty(),
                message = it.message.orEmpty(),
                condition = it.condition
            )
        }
    )

/**
 * Uses the same first-match search as getCellColorForThemes, returning a bold or italic decoration
 * in place of a color.
 */
fun getCellDecorationForThemes(themes: List<CellTheme>, valueString: String?): CellThemeDecoration {
    if (valueString == null) return CellThemeDecoration.DEFAULT
    for (theme in themes) {
        // A non-numeric value or threshold counts as 0, so "abc" tested with "==" against "0"
        // matches.
        val value = valueString.toFloatOrNull() ?: 0f
        val threshold = theme.value?.toFloatOrNull() ?: 0f
        return when (theme.operator) {
            "<" -> {
                if (value < threshold) {
                    getCellDecorationForName(theme.name)
                } else continue
            }
            "<=" -> {
                if (value <= threshold) {
                    getCellDecorationForName(theme.name)
                } else continue
            }
            ">" -> {
                if (value > threshold) {
                    getCellDecorationForName(theme.name)
                } else continue
            }
            ">=" -> {
                if (value >= threshold) {
                    getCellDecorationForName(theme.name)
                } else continue
            }
            "==" -> {
                if (value == threshold) {
                    getCellDecorationForName(theme.name)
                } else continue
            }
            "!=" -> {
                // Reversed test: the theme applies when the value differs from the threshold.
                if (value == threshold) {
                    continue
                } else getCellDecorationForName(theme.name)
            }
            // A theme with no operator, or with an unrecognized one, applies unconditionally and
            // ends the search.
            null -> {
                getCellDecorationForName(theme.name)
            }
            else -> getCellDecorationForName(theme.name)
        }
    }
    return CellThemeDecoration.DEFAULT
}

/**
 * Themes are checked in order, and the first whose test passes decides the color. With themes [">"
 * 10 green, "<" 0 red], value "12" gives GREEN, "-3" fails the first test and gets RED, and "5"
 * falls through to DEFAULT. A null value skips the search entirely.
 */
fun getCellColorForThemes(themes: List<CellTheme>, valueString: String?): CellThemeColor {
    if (valueString == null) return CellThemeColor.DEFAULT
    for (theme in themes) {
        val value = valueString.toFloatOrNull() ?: 0f
        val threshold = theme.value?.toFloatOrNull() ?: 0f
        return when (theme.operator) {
            "<" -> {
                if (value < threshold) {
                    getCellColorForName(theme.name)
                } else continue
            }
            "<=" -> {
                if (value <= threshold) {
                    getCellColorForName(theme.name)
                } else continue
            }
            ">" -> {
                if (value > threshold) {
                    getCellColorForName(theme.name)
                } else continue
            }
            ">=" -> {
                if (value >= threshold) {
                    getCellColorForName(theme.name)
                } else continue
            }
            "==" -> {
                if (value == threshold) {
                    getCellColorForName(theme.name)
                } else continue
            }
            "!=" -> {
                if (value == threshold) {
                    continue
                } else getCellColorForName(theme.name)
            }
            null -> {
                getCellColorForName(theme.name)
            }
            else -> getCellColorForName(theme.name)
        }
    }
    return CellThemeColor.DEFAULT
}

/**
 * Any name other than the two listed, including null, gives DEFAULT.
 */
fun getCellDecorationForName(name: String?): CellThemeDecoration =
    when (name) {
        "bold_highlight" -> CellThemeDecoration.BOLD
        "italic_highlight" -> CellThemeDecoration.ITALIC
        else -> CellThemeDecoration.DEFAULT
    }

/**
 * Any name other than the two listed, including null, gives DEFAULT.
 */
fun getCellColorForName(name: String?): CellThemeColor =
    when (name) {
        "green_highlight" -> CellThemeColor.GREEN
        "red_highlight" -> CellThemeColor.RED
        else -> CellThemeColor.DEFAULT
    }

/**
 * With explicit rules, each missing or non-integer field becomes 0 and does not fall back to the
 * type-based defaults.
 */
private fun buildDataTableSpacing(
    spacingRules: TableSpacingRules?,
    dataType: DataTableType,
    columns: List<DataTableColumn>,
): DataTableSpacing = when (spacingRules) {
    null -> getDefaultDataTableSpacing(
        dataType,
        columns)
    else ->
        DataTableSpacing(
            fixedStartSpacingDps = spacingRules.fixed_spacing_before?.toIntOrNull() ?: 0,
            fixedBetweenSpacingDps = spacingRules.fixed_spacing_between?.toIntOrNull() ?: 0,
            fixedEndSpacingDps = spacingRules.fixed_spacing_after?.toIntOrNull() ?: 0,
            scrollingStartSpacingDps = spacingRules.scrolling_spacing_before?.toIntOrNull() ?: 0,
            scrollingBetweenSpacingDps = spacingRules.scrolling_spacing_between?.toIntOrNull() ?: 0,
            scrollingEndSpacingDps = spacingRules.scrolling_spacing_after?.toIntOrNull() ?: 0
        )
}

/**
 * Start spacing is 8 when the first column is a player column showing action icons, and 16
 * otherwise. FIXED sets only the fixed fields and FADE only the scrolling ones, leaving the rest
 * at the constructor's defaults. Both sticky types get the same spacing.
 */
private fun getDefaultDataTableSpacing(dataType: DataTableType, columns: List<DataTableColumn>): DataTableSpacing {
    val showPlayerActionIcons = (columns.getOrNull(0) as? PlayerColumn)?.settings?.display_options?.show_action_icons.parseBoolean()
    val spacing = if (showPlayerActionIcons) 8 else 16
    return when (dataType) {
        DataTableType.STICKY_1_COLUMN -> DataTableSpacing(
            fixedStartSpacingDps = spacing,
            fixedBetweenSpacingDps = 8,
            fixedEndSpacingDps = 16,
            scrollingStartSpacingDps = spacing,
            scrollingBetweenSpacingDps = 16,
            scrollingEndSpacingDps = 16
        )
        DataTableType.STICKY_2_COLUMN -> DataTableSpacing(
            fixedStartSpacingDps = spacing,
            fixedBetweenSpacingDps = 8,
            fixedEndSpacingDps = 16,
            scrollingStartSpacingDps = spacing,
            scrollingBetweenSpacingDps = 16,
            scrollingEndSpacingDps = 16
        )
        DataTableType.FIXED -> DataTableSpacing(
            fixedStartSpacingDps = spacing,
            fixedBetweenSpacingDps = 8,
            fixedEndSpacingDps = 16
        )
        DataTableType.FADE -> DataTableSpacing(
            scrollingStartSpacingDps = spacing,
            scrollingBetweenSpacingDps = 16,
            scrollingEndSpacingDps = 16
        )
    }
}

/**
 * Returns the given default when the value is missing or not an integer, when the type is missing
 * or unknown, or, for "pct_remaining", when min_width_px is missing. For example, value "30" with
 * type "pct_remaining" and no minimum gives the default.
 */
fun getColumnWidthOrDefault(width: ColumnWidthSettings, default: ColumnWidth): ColumnWidth {
    val widthValue = width.value?.toIntOrNull() ?: return default
    val widthType = width.type ?: return default
    return when (widthType) {
        "fixed" -> ColumnWidth.Pixel(widthValue)
        "pct" -> ColumnWidth.PercentOfScreen(widthValue)
        "pct_remaining" -> {
            val minWidth = width.min_width_px?.toIntOrNull() ?: return default
            ColumnWidth.PercentRemainingSpace(widthValue, minWidth)
        }
        else -> default
    }
}

/**
 * A single column always takes 100% of the remaining space at the column's minimum width, ignoring
 * its settings. Otherwise a missing width value or an unknown type falls back to the type default,
 * and "pct_remaining" without a minimum uses getMinWidth.
 */
private fun getWidthForColumn(dataTableType: DataTableType, column: DataTableColumn, numColumns: Int): ColumnWidth {
    if(numColumns == 1) return ColumnWidth.PercentRemainingSpace(100, column.getMinWidth())
    val widthValue = column.settings?.width?.value?.toIntOrNull()
    val widthType = column.settings?.width?.type
    return when {
        widthValue == null -> {
            column.getDefaultColumnWidth(dataTableType)
        }
        else -> {
            when (widthType) {
                "fixed" -> ColumnWidth.Pixel(widthValue)
                "pct" -> ColumnWidth.PercentOfScreen(widthValue)
                "pct_remaining" -> ColumnWidth.PercentRemainingSpace(widthValue, column.settings?.width?.min_width_px?.toIntOrNull() ?: column.getMinWidth())
                else -> {
                    column.getDefaultColumnWidth(dataTableType)
                }
            }
        }
    }
}

/**
 * Falls back to 48 for both the width and the minimum, and a missing or unknown type gives a pixel
 * width.
 */
fun getWidthForColumnSettings(widthSettings: ColumnWidthSettings?): ColumnWidth {
    val widthValue = widthSettings?.value?.toIntOrNull() ?: 48
    val widthType = widthSettings?.type
    return when (widthType) {
        "fixed" -> ColumnWidth.Pixel(widthValue)
        "pct" -> ColumnWidth.PercentOfScreen(widthValue)
        "pct_remaining" -> ColumnWidth.PercentRemainingSpace(widthValue, widthSettings?.min_width_px?.toIntOrNull() ?: 48)
        else -> ColumnWidth.Pixel(widthValue)
    }
}

/**
 * A player column's minimum is 200, or 230 with rank, plus 30 with action icons. Rank and icons
 * together give 260. Team and fantasy team columns widen from 80 to 88 when they show the bye week
 * or the manager.
 */
private fun DataTableColumn.getMinWidth(): Int {
    return when (this) {
        is PlayerColumn -> {
            var width = if (this.settings?.display_options?.show_rank.parseBoolean()) 230 else 200
            if (this.settings?.display_options?.show_action_icons.parseBoolean()) width += 30
            width
        }
        is DataCellColumn,
        is NumberColumn,
        is StringColumn -> {
            48
        }
        is TeamColumn -> {
            if(this.settings?.display_options?.show_bye_week.parseBoolean()) 88
            else 80
        }
        is FantasyTeamColumn -> {
            if(this.settings?.display_options?.show_manager.parseBoolean()) 88
            else 80
        }
        is PlayerListColumn -> 148
        is DataListColumn -> 18
        else -> 48
    }
}

/**
 * Widths use the same numbers as getMinWidth. A player column in a FIXED table fills 100% of the
 * remaining space with that minimum, and in any other table type it is a fixed pixel width. Player
 * lists take 40% of the remaining space with a 148 minimum.
 */
private fun DataTableColumn.getDefaultColumnWidth(dataType: DataTableType): ColumnWidth {
    return when (this) {
        is PlayerColumn -> {
            var width = if (this.settings?.display_options?.show_rank.parseBoolean()) 230 else 200
            if (this.settings?.display_options?.show_action_icons.parseBoolean()) width += 30
            if (dataType == DataTableType.FIXED) ColumnWidth.PercentRemainingSpace(100, width)
            else ColumnWidth.Pixel(width)
        }
        is DataCellColumn,
        is NumberColumn,
        is StringColumn -> {
            ColumnWidth.Pixel(48)
        }
        is TeamColumn -> {
            ColumnWidth.Pixel(if(this.settings?.display_options?.show_bye_week.parseBoolean()) 88 else 80)
        }
        is FantasyTeamColumn -> {
            ColumnWidth.Pixel(if(this.settings?.display_options?.show_manager.parseBoolean()) 88 else 80)
        }
        is PlayerListColumn -> ColumnWidth.PercentRemainingSpace(40, 148)
        is DataListColumn -> ColumnWidth.Pixel(18)
        else -> ColumnWidth.Pixel(48)
    }
}
