/*
 * Layout styles, each holding a fixed string key, e.g. LAYOUT_MULTI_COLUMN holds "MULTI_COLUMN".
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

enum class LeagueSettingsLayoutType(val layout: String) {
    LAYOUT_STACKED("STACKED"),
    LAYOUT_SIDE_BY_SIDE("SIDE_BY_SIDE"),
    LAYOUT_SIDE_BY_SIDE_WITH_DESC("SIDE_BY_SIDE_WITH_DESC"),
    LAYOUT_MULTI_COLUMN("MULTI_COLUMN"),
    LAYOUT_MESSAGE("MESSAGE");
}
