/*
 * Common sealed parent type for the rows of a league settings list.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

sealed class LeagueSettingsItem
