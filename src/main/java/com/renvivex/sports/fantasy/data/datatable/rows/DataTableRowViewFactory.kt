/*
 * Encodes each DataTableRow as a short text signature naming its row kind and the kinds of its
 * items in order, and rebuilds fresh views from such a signature. The format is the row code, a
 * colon, then the item codes joined by bars, so a player row holding a player item and two data
 * cells gives "PlayerRow:P|D|D". createSignatureForDataTableRow writes the signature from a row
 * instance. createRowViewForSignature parses it, creates one view per item code through
 * createItemViewForSignature, and hands those views to the matching row class's createView. Two
 * rows with equal signatures therefore get views built the same way, and the object keeps no state
 * between calls.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataCellHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataCellItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataListHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableDataListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableFantasyTeamHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableFantasyTeamItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableGlossaryItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableHeaderDividerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableLoadingItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableMiniPlayerHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableMiniPlayerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerListHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerListItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTablePlayerListSectionItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableSectionTitleItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTableTitleItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTeamHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableTeamItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableValueCellHeaderItem
import com.renvivex.sports.fantasy.data.datatable.items.DataTableValueCellItem

object DataTableRowViewFactory {

    /**
     * These separate the row code from the item list and one item code from the next. No row or
     * item code may contain either character, or parsing in createRowViewForSignature would split
     * that code apart.
     */
    const val ITEMS_SIGNATURE_SEPARATOR = "|"
    const val SIGNATURE_SEPARATOR = ":"

    /**
     * These row codes are written by getRowSignature. Each must equal a branch in
     * createRowViewForSignature, or the row is rebuilt as a default row.
     */
    const val ROW_SIGNATURE_DEFAULT_ROW = "DefaultRow"
    const val ROW_SIGNATURE_FANTASY_TEAM_ROW = "FantasyTeamRow"
    const val ROW_SIGNATURE_PLAYER_ROW = "PlayerRow"
    const val ROW_SIGNATURE_SPACER_ROW = "SpacerRow"
    const val ROW_SIGNATURE_HEADER_ROW = "HeaderRow"
    const val ROW_SIGNATURE_FULL_WIDTH_ROW = "FullWidthRow"
    const val ROW_SIGNATURE_SECTION_HEADER_ROW = "SectionHeaderRow"

    /**
     * These item codes are written by getItemSignature and matched as whole strings in
     * createItemViewForSignature, so each must be unique. A code with no branch there becomes an
     * empty FrameLayout.
     */
    const val ITEM_SIGNATURE_DATACELL = "D"
    const val ITEM_SIGNATURE_DATACELL_HEADER = "DH"
    const val ITEM_SIGNATURE_DATA_LIST = "DL"
    const val ITEM_SIGNATURE_DATA_LIST_HEADER = "DLH"
    const val ITEM_SIGNATURE_FANTASY_TEAM = "FTM"
    const val ITEM_SIGNATURE_FANTASY_TEAM_HEADER = "FTMH"
    const val ITEM_SIGNATURE_GLOSSARY = "G"
    const val ITEM_SIGNATURE_HEADER_DIVIDER = "HD"
    const val ITEM_SIGNATURE_LOADING = "LOAD"
    const val ITEM_SIGNATURE_MINI_PLAYER = "MP"
    const val ITEM_SIGNATURE_MINI_PLAYER_HEADER = "MPH"
    const val ITEM_SIGNATURE_PLAYER = "P"
    const val ITEM_SIGNATURE_PLAYER_HEADER = "PH"
    const val ITEM_SIGNATURE_PLAYER_LIST = "PL"
    const val ITEM_SIGNATURE_PLAYER_LIST_HEADER = "PLH"
    const val ITEM_SIGNATURE_PLAYER_LIST_SECTION = "PLS"
    const val ITEM_SIGNATURE_SECTION_TITLE = "ST"
    const val ITEM_SIGNATURE_TEAM = "TM"
    const val ITEM_SIGNATURE_TEAM_HEADER = "TMH"
    const val ITEM_SIGNATURE_TITLE = "T"
    const val ITEM_SIGNATURE_VALUECELL = "V"
    const val ITEM_SIGNATURE_VALUECELL_HEADER = "VH"

    /**
     * The item codes are joined first, so a row with no items yields an empty item part and a
     * signature with a trailing colon, such as "SpacerRow:". A default row with a title item and a
     * value cell gives "T|V" and then "DefaultRow:T|V".
     */
    fun createSignatureForDataTableRow(row: DataTableRow): String {
        val itemSignature = row.items.map { item ->
            getItemSignature(item)
        }.joinToString(separator = ITEMS_SIGNATURE_SEPARATOR)

        return listOf(getRowSignature(row), itemSignature).joinToString(SIGNATURE_SEPARATOR)
    }

    /**
     * The when has no else branch, so it compiles only while it covers every DataTableRow subtype.
     * A new row subtype needs a branch and a code here.
     */
    private fun getRowSignature(row: DataTableRow): String {
        return when (row) {
            is DataTablePlayerRow -> {
                ROW_SIGNATURE_PLAYER_ROW
            }
            is DataTableFantasyTeamRow -> {
                ROW_SIGNATURE_FANTASY_TEAM_ROW
            }
            is DataTableHeaderRow -> {
                ROW_SIGNATURE_HEADER_ROW
            }
            is DataTableFullWidthRow -> {
                ROW_SIGNATURE_FULL_WIDTH_ROW
            }
            is DataTableSpacerRow -> {
                ROW_SIGNATURE_SPACER_ROW
            }
            is DataTableDefaultRow -> {
                ROW_SIGNATURE_DEFAULT_ROW
            }
            is DataTableSectionHeaderRow -> {
                ROW_SIGNATURE_SECTION_HEADER_ROW
            }
        }
    }

    /**
     * This when must also cover every DataTableItem subtype. Branches are tried top to bottom, so
     * if one listed item class extends another, the subclass must stay above its parent to keep
     * its own code.
     */
    private fun getItemSignature(item: DataTableItem): String {
        return when (item) {
            is DataTableDataCellHeaderItem -> {
                ITEM_SIGNATURE_DATACELL_HEADER
            }
            is DataTableDataCellItem -> {
                ITEM_SIGNATURE_DATACELL
            }
            is DataTablePlayerHeaderItem -> {
                ITEM_SIGNATURE_PLAYER_HEADER
            }
            is DataTablePlayerItem -> {
                ITEM_SIGNATURE_PLAYER
            }
            is DataTableTeamHeaderItem -> {
                ITEM_SIGNATURE_TEAM_HEADER
            }
            is DataTableTeamItem -> {
                ITEM_SIGNATURE_TEAM
            }
            is DataTableFantasyTeamHeaderItem -> {
                ITEM_SIGNATURE_FANTASY_TEAM_HEADER
            }
            is DataTableFantasyTeamItem -> {
                ITEM_SIGNATURE_FANTASY_TEAM
            }
            is DataTableTableTitleItem -> {
                ITEM_SIGNATURE_TITLE
            }
            is DataTableValueCellHeaderItem -> {
                ITEM_SIGNATURE_VALUECELL_HEADER
            }
            is DataTableValueCellItem -> {
                ITEM_SIGNATURE_VALUECELL
            }
            is DataTablePlayerListItem -> {
                ITEM_SIGNATURE_PLAYER_LIST
            }
            is DataTablePlayerListHeaderItem -> {
                ITEM_SIGNATURE_PLAYER_LIST_HEADER
            }
            is DataTableDataListItem -> {
                ITEM_SIGNATURE_DATA_LIST
            }
            is DataTableDataListHeaderItem -> {
                ITEM_SIGNATURE_DATA_LIST_HEADER
            }
            is DataTableSectionTitleItem -> {
                ITEM_SIGNATURE_SECTION_TITLE
            }
            is DataTableMiniPlayerItem -> {
                ITEM_SIGNATURE_MINI_PLAYER
            }
            is DataTableMiniPlayerHeaderItem -> {
                ITEM_SIGNATURE_MINI_PLAYER_HEADER
            }
            is DataTableLoadingItem -> {
                ITEM_SIGNATURE_LOADING
            }
            is DataTableGlossaryItem -> {
                ITEM_SIGNATURE_GLOSSARY
            }
            is DataTableHeaderDividerItem -> {
                ITEM_SIGNATURE_HEADER_DIVIDER
            }
            is DataTablePlayerListSectionItem -> {
                ITEM_SIGNATURE_PLAYER_LIST_SECTION
            }
        }
    }

    /**
     * No row instance is passed in, so the returned views hold no row data yet. The other inputs
     * reach only the row kinds that take them: playerCellRankingWidth goes only to player and
     * header rows, and showRowClickHighlight only to default, player and fantasy team rows.
     */
    fun createRowViewForSignature(
        dataTableType: DataTableType,
        spacing: DataTableSpacing,
        columnWidths: List<ColumnWidth.Pixel>,
        signature: String,
        parent: ViewGroup,
        playerCellRankingWidth: Float,
        showRowClickHighlight: Boolean = true
    ): RowAndItemViews {
        // Without a colon, index 1 is missing, itemSignature is null and the row gets no item
        // views. Any text after a second colon is dropped.
        val split = signature.split(SIGNATURE_SEPARATOR)
        val rowSignature = split.getOrNull(0)
        val itemSignature = split.getOrNull(1)

        // Item views keep signature order, so view i belongs to the row's item i. An empty item
        // part, as in "SpacerRow:", splits into one empty code that falls through to a bare
        // FrameLayout, so that signature yields one item view rather than zero.
        val itemViews = itemSignature?.split(ITEMS_SIGNATURE_SEPARATOR)?.map { createItemViewForSignature(parent.context, it) } ?: emptyList()

        // The row code is matched as an exact string. An unknown or missing code, such as "Xyz:D",
        // falls back to a default row built with the same item views.
        return when (rowSignature) {
            ROW_SIGNATURE_DEFAULT_ROW -> {
                DataTableDefaultRow.createView(dataTableType, itemViews, spacing, columnWidths, parent, showRowClickHighlight)
            }
            ROW_SIGNATURE_PLAYER_ROW -> {
                DataTablePlayerRow.createView(dataTableType, itemViews, spacing, columnWidths, parent, playerCellRankingWidth, showRowClickHighlight)
            }
            ROW_SIGNATURE_FANTASY_TEAM_ROW -> {
                DataTableFantasyTeamRow.createView(dataTableType, itemViews, spacing, columnWidths, parent, showRowClickHighlight)
            }
            ROW_SIGNATURE_SPACER_ROW -> {
                // Spacer rows ignore the parsed item views and all sizing inputs.
                DataTableSpacerRow.createView(parent)
            }
            ROW_SIGNATURE_HEADER_ROW -> {
                DataTableHeaderRow.createView(dataTableType, itemViews, spacing, columnWidths, parent, playerCellRankingWidth)
            }
            ROW_SIGNATURE_FULL_WIDTH_ROW -> {
                DataTableFullWidthRow.createView(dataTableType, itemViews, parent)
            }
            ROW_SIGNATURE_SECTION_HEADER_ROW -> {
                // Section header rows take only the item views and the parent; the table type,
                // spacing and widths are not passed.
                DataTableSectionHeaderRow.createView(itemViews, parent)
            }
            else -> {
                // This is the same call as the default branch, so default rows and unrecognized
                // codes build identical views.
                DataTableDefaultRow.createView(dataTableType, itemViews, spacing, columnWidths, parent, showRowClickHighlight)
            }
        }
    }

    /**
     * Each code gets a new view from its item class's createView. Codes are compared as whole
     * strings, so "D" never matches "DH".
     */
    private fun createItemViewForSignature(context: Context, signature: String): View {
        return when (signature) {
            ITEM_SIGNATURE_DATACELL_HEADER -> {
                DataTableDataCellHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_DATACELL -> {
                DataTableDataCellItem.createView(context)
            }
            ITEM_SIGNATURE_PLAYER_HEADER -> {
                DataTablePlayerHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_PLAYER -> {
                DataTablePlayerItem.createView(context)
            }
            ITEM_SIGNATURE_TEAM_HEADER -> {
                DataTableTeamHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_TEAM -> {
                DataTableTeamItem.createView(context)
            }
            ITEM_SIGNATURE_FANTASY_TEAM_HEADER -> {
                DataTableFantasyTeamHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_FANTASY_TEAM -> {
                DataTableFantasyTeamItem.createView(context)
            }
            ITEM_SIGNATURE_TITLE -> {
                DataTableTableTitleItem.createView(context)
            }
            ITEM_SIGNATURE_VALUECELL_HEADER -> {
                DataTableValueCellHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_VALUECELL -> {
                DataTableValueCellItem.createView(context)
            }
            ITEM_SIGNATURE_PLAYER_LIST -> {
                DataTablePlayerListItem.createView(context)
            }
            ITEM_SIGNATURE_PLAYER_LIST_HEADER -> {
                DataTablePlayerListHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_DATA_LIST -> {
                DataTableDataListItem.createView(context)
            }
            ITEM_SIGNATURE_DATA_LIST_HEADER -> {
                DataTableDataListHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_SECTION_TITLE -> {
                DataTableSectionTitleItem.createView(context)
            }
            ITEM_SIGNATURE_MINI_PLAYER -> {
                DataTableMiniPlayerItem.createView(context)
            }
            ITEM_SIGNATURE_MINI_PLAYER_HEADER -> {
                DataTableMiniPlayerHeaderItem.createView(context)
            }
            ITEM_SIGNATURE_LOADING -> {
                DataTableLoadingItem.createView(context)
            }
            ITEM_SIGNATURE_GLOSSARY -> {
                DataTableGlossaryItem.createView(context)
            }
            ITEM_SIGNATURE_HEADER_DIVIDER -> {
                DataTableHeaderDividerItem.createView(context)
            }
            ITEM_SIGNATURE_PLAYER_LIST_SECTION -> {
                DataTablePlayerListSectionItem.createView(context)
            }
            else -> {
                //Item isn't supported so we create an empty layout
                FrameLayout(context)
            }
        }
    }

}
