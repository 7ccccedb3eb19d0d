/*
 * Gives, for each sport, the order of research tabs as string keys. The companion constants name
 * the keys that can appear. Each list defaults to empty but can still be set to null, so readers
 * must handle both.
 */
package com.renvivex.sports.fantasy.repository

data class ResearchTabOrder(
    val football: List<String>? = emptyList(),
    val baseball: List<String>? = emptyList(),
    val basketball: List<String>? = emptyList(),
    val hockey: List<String>? = emptyList(),
) {
    companion object {
        const val RANKINGS = "rankings"
        const val TRENDS = "trends"
        const val ADP = "adp"
        const val ADVICE = "advice"
        const val PLAYER_STATS = "player_stats"
        const val DEPTH_CHARTS = "depth_charts"
        const val TWO_START_PITCHERS = "two_start_pitchers"
        const val PROBABLE_PITCHERS = "probable_pitchers"
        const val PLAYER_NEWS = "player_news"
    }
}
