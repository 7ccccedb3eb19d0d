/*
 * Holds optional app configuration values, each null by default when absent.
 */
package com.renvivex.sports.fantasy.repository

data class AppConfig(
    val research_tab_order: ResearchTabOrder? = null,
    val default_sport_dummy_advice: String? = null,
    val default_sport_fantasy_home_more: String? = null
)
