/*
 * The kinds a LeagueSettingsListItem row can take: subheaders, spacers, range header, cell and
 * spacer rows, footers, one- and two-line rows, and messages.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

enum class LeagueSettingsListItemType {
    LIST_SUBHEADER,
    LIST_SUBHEADER_MIN_MAX,
    LIST_SPACER,
    LIST_SPACER_WITH_DIVIDER,
    LIST_ONE_LINE_WITH_DATAPOINT,
    LIST_ONE_LINE_WITH_MIN_MAX,
    LIST_RANGE_HEADER,
    LIST_RANGE_CELL,
    LIST_RANGE_SPACER,
    LIST_SECTION_FOOTER,
    LIST_PAGE_FOOTER,
    LIST_TWO_LINE,
    LIST_TWO_LINE_WITH_DATAPOINT,
    LIST_MESSAGE
}
