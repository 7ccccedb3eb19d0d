/*
 * Holds season_status, show_segemented_controller and curr_period, each nullable, for StatsFilter
 * settings.
 */
package com.renvivex.sports.fantasy.repository.research

data class TimeframeDisplaySettings(
        val season_status: String?,
        val show_segemented_controller: Int?,
        val curr_period: Int?)
