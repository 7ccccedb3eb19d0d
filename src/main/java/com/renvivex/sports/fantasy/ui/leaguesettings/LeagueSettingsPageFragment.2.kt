package com.renvivex.sports.fantasy.ui.leaguesettings

import androidx.recyclerview.widget.DiffUtil

/**
 * Only segmented controls count as the same item across lists. Every other row is treated as
 * removed and reinserted, and any two segmented controls always compare as equal in content.
 */
internal val matchDiffUtil: DiffUtil.ItemCallback<LeagueSettingsItem> =
    object : DiffUtil.ItemCallback<LeagueSettingsItem>() {
        override fun areItemsTheSame(
            oldItem: LeagueSettingsItem,
            newItem: LeagueSettingsItem
        ): Boolean {
            return oldItem is LeagueSettingsSegmentedControl && newItem is LeagueSettingsSegmentedControl
        }

        override fun areContentsTheSame(
            oldItem: LeagueSettingsItem,
            newItem: LeagueSettingsItem
        ): Boolean {
            return if (oldItem is LeagueSettingsSegmentedControl && newItem is LeagueSettingsSegmentedControl) {
                true
            } else {
                oldItem == newItem
            }
        }
    }
