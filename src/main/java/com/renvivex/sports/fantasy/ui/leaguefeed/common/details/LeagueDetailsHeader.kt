/*
 * Contract for header rows that display a content item or reset on null.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.common.details

import com.renvivex.sports.fantasy.data.league.Content

interface LeagueDetailsHeader{
    fun bind(content:Content?)
}
