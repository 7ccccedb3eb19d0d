/*
 * Fetches a league's settings over the network and turns them into display-ready pages of typed
 * list rows. fetchSettings wraps the repository call in fetchNetworkResource. On success it hands
 * the settings to parseSettings, and on failure it passes the error fields through unchanged.
 * parseSettings walks tabs, then sections, then items, emitting a header or spacer,
 * layout-specific rows, optional footnotes and a divider for each section. parseFootnotes
 * collapses a footnote list into the single string used for both section and tab footers.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.league.settings.LeagueSettings
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueSettingsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource

import java.net.HttpURLConnection
import javax.inject.Inject

class LeagueSettingsRepository @Inject constructor(
    val fantasySharedPref: FantasySharedPref,
    private val fantasyRepo: FantasyRepository
){
    /**
     * Returns the parsed pages with a fixed HTTP 200 status on success; on failure the data is
     * left unset and the API error, exception and status code are copied from the network
     * resource.
     */
    suspend fun fetchSettings(
        request: LeagueSettingsRequest,
        pageType: LeagueSettingsPageType
    ): DataOrError<List<LeagueSettingsPage>> {
        val resource = fetchNetworkResource {
            fantasyRepo.getLeagueSettings(request)
        }
        return if (resource.isSuccessful) {
            // A null response body gives null settings, which parseSettings turns into an empty
            // page list rather than an error.
            val settings = parseSettings(pageType, resource.data?.settings)
            DataOrError(settings, statusCode = HttpURLConnection.HTTP_OK)
        } else {
            DataOrError(
                fantasyApiError = resource.fantasyApiError,
                exception = resource.exception,
                statusCode = resource.statusCode
            )
        }
    }

    /**
     * Builds one LeagueSettingsPage per tab, in tab order; null settings or null tabs give an
     * empty list, and a tab without sections still yields a page holding at most a footer row.
     */
    private fun parseSettings(
        pageType: LeagueSettingsPageType,
        settings: LeagueSettings?,
    ): List<LeagueSettingsPage> {
        val items = ArrayList<LeagueSettingsPage>()
        settings?.tabs?.forEach { tab ->
            val pageItems = ArrayList<LeagueSettingsListItem>()
            tab.sections?.let { sections ->
                for (sectionIndex in sections.indices) {
                    val section = sections[sectionIndex]

                    // A header becomes a subheader row carrying header.values as datapoints, using
                    // the min-max variant for multi-column sections.
                    if (section.header != null) {
                        val viewType = if (section.layout == LeagueSettingsLayoutType.LAYOUT_MULTI_COLUMN.layout) {
                            LeagueSettingsListItemType.LIST_SUBHEADER_MIN_MAX
                        } else {
                            LeagueSettingsListItemType.LIST_SUBHEADER
                        }
                        pageItems += LeagueSettingsListItem(
                            type = viewType,
                            label = section.header.label,
                            datapoints = section.header.values
                        )
                    } else if (section.layout != LeagueSettingsLayoutType.LAYOUT_MESSAGE.layout) {
                        pageItems += LeagueSettingsListItem(LeagueSettingsListItemType.LIST_SPACER)
                    }

                    // There is no else branch: a layout matching none of these values adds no item
                    // rows but still gets its header or spacer, its footer and its divider.
                    when (section.layout) {
                        LeagueSettingsLayoutType.LAYOUT_STACKED.layout -> {
                            section.items?.forEach { item ->
                                pageItems += LeagueSettingsListItem(
                                    type = LeagueSettingsListItemType.LIST_TWO_LINE,
                                    label = item.label,
                                    description = item.description
                                )
                            }
                        }
                        LeagueSettingsLayoutType.LAYOUT_SIDE_BY_SIDE.layout -> {
                            section.items?.forEach { item ->
                                pageItems += LeagueSettingsListItem(
                                    type = LeagueSettingsListItemType.LIST_ONE_LINE_WITH_DATAPOINT,
                                    label = item.label,
                                    datapoint = item.value
                                )
                            }
                        }
                        // Items without sub-items become a one-line or two-line datapoint row,
                        // depending on whether they have a description. Items with sub-items
                        // expand into a range header, one range cell per sub-item and a range
                        // spacer, so an item with 3 sub-items adds 5 rows.
                        LeagueSettingsLayoutType.LAYOUT_SIDE_BY_SIDE_WITH_DESC.layout -> {
                            section.items?.forEach { item ->
                                if (item.subItems.isNullOrEmpty()) {
                                    val viewType = if(item.description.isNullOrEmpty()) {
                                        LeagueSettingsListItemType.LIST_ONE_LINE_WITH_DATAPOINT
                                    } else {
                                        LeagueSettingsListItemType.LIST_TWO_LINE_WITH_DATAPOINT
                                    }

                                    pageItems += LeagueSettingsListItem(
                                        type = viewType,
                                        label = item.label,
                                        description = item.description,
                                        datapoint = item.value
                                    )
                                } else {
                                    pageItems += LeagueSettingsListItem(
                                        type = LeagueSettingsListItemType.LIST_RANGE_HEADER,
                                        label = item.label,
                                        description = item.description,
                                        datapoint = item.value
                                    )
                                    item.subItems.forEach { rangeItem ->
                                        pageItems += LeagueSettingsListItem(
                                            type = LeagueSettingsListItemType.LIST_RANGE_CELL,
                                            description = rangeItem.description,
                                            datapoint = rangeItem.value
                                        )
                                    }
                                    pageItems += LeagueSettingsListItem(LeagueSettingsListItemType.LIST_RANGE_SPACER)
                                }
                            }
                        }
                        LeagueSettingsLayoutType.LAYOUT_MULTI_COLUMN.layout -> {
                            section.items?.forEach { item ->
                                pageItems += LeagueSettingsListItem(
                                    type = LeagueSettingsListItemType.LIST_ONE_LINE_WITH_MIN_MAX,
                                    label = item.label,
                                    datapoints = item.values
                                )
                            }
                        }
                        LeagueSettingsLayoutType.LAYOUT_MESSAGE.layout -> {
                            section.items?.forEach { item ->
                                pageItems += LeagueSettingsListItem(
                                    LeagueSettingsListItemType.LIST_MESSAGE,
                                    description = item.description
                                )
                            }
                        }
                    }

                    // Only sections with footnotes get a footer; the last section also gets a
                    // divider before it, so it ends with divider, footer, divider.
                    val footerHtml = parseFootnotes(section.footnotes)
                    footerHtml?.apply {
                        if (sectionIndex == sections.lastIndex) {
                            pageItems += LeagueSettingsListItem(LeagueSettingsListItemType.LIST_SPACER_WITH_DIVIDER)
                        }
                        pageItems += LeagueSettingsListItem(
                            LeagueSettingsListItemType.LIST_SECTION_FOOTER,
                            description = this
                        )
                    }

                    // Every section, including the last, ends with this divider; the tab-level
                    // check below may remove the final one.
                    pageItems += LeagueSettingsListItem(LeagueSettingsListItemType.LIST_SPACER_WITH_DIVIDER)
                }
            }
            val pageFooterHtml = parseFootnotes(tab.footnotes)
            // Without a page footer the trailing divider is dropped
            if (pageFooterHtml.isNullOrEmpty() && pageItems.isNotEmpty()) {
                // The last row here is always the divider added at the end of the final section,
                // because rows are only added inside the section loop.
                pageItems.removeAt(pageItems.lastIndex)
            }
            pageFooterHtml?.let { html ->
                pageItems += LeagueSettingsListItem(
                    LeagueSettingsListItemType.LIST_PAGE_FOOTER,
                    description = html
                )
            }
            // All pages share the caller's pageType; only the title, rows and tracking type come
            // from the tab.
            items += LeagueSettingsPage(pageType, tab.title, pageItems, tab.tracking_type)
        }
        return items
    }

    /**
     * Null or empty lists give null, so no footer row is added, and a single note is returned
     * unchanged. Longer lists become bulleted lines with trailing whitespace trimmed, so ["a",
     * "b"] gives "* a" and "* b" on separate lines.
     */
    private fun parseFootnotes(list: List<String>?): String? {
        return if (list.isNullOrEmpty()) {
            null
        } else if (list.size == 1) {
            list.first()
        } else {
            list.joinToString("\n") { "* $it" }.trimEnd()
        }
    }
}
