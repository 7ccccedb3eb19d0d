package com.renvivex.sports.fantasy.ui.roster

import androidx.recyclerview.widget.DiffUtil

private val matchDiffUtil = object : DiffUtil.ItemCallback<RosterViewItem>() {
    override fun areItemsTheSame(oldItem: RosterViewItem, newItem: RosterViewItem): Boolean {
         // Single-instance sections always match their counterpart, so they are updated in place
         // rather than removed and re-added.
         return when {
            oldItem is RosterViewItem.RosterTeamComponent && newItem is RosterViewItem.RosterTeamComponent -> {
                true
            }
            oldItem is RosterViewItem.RosterActions && newItem is RosterViewItem.RosterActions -> {
              true
            }

             oldItem is RosterViewItem.RosterTableViewFilters && newItem is RosterViewItem.RosterTableViewFilters -> {
                true
            }
             oldItem is RosterViewItem.RosterWarnings && newItem is RosterViewItem.RosterWarnings -> {
                 true
            }
            // Player rows match by uniqueId, so a reordered roster is diffed as moves instead of
            // replacements.
            oldItem is RosterViewItem.RosterPlayerRow && newItem is RosterViewItem.RosterPlayerRow -> {
                oldItem.rosterPlayer.uniqueId == newItem.rosterPlayer.uniqueId
            }
            oldItem is RosterViewItem.RosterSectionHeader && newItem is RosterViewItem.RosterSectionHeader -> {
                oldItem.title == newItem.title
            }
            oldItem is RosterViewItem.ManageRosterMessage && newItem is RosterViewItem.ManageRosterMessage-> {
                true
            }
            // Dividers never match, so every diff removes the old dividers and inserts new ones.
            oldItem is RosterViewItem.Divider && newItem is RosterViewItem.Divider-> {
                false
            }
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: RosterViewItem, newItem: RosterViewItem): Boolean {
        return when {
            oldItem is RosterViewItem.RosterSectionHeader && newItem is RosterViewItem.RosterSectionHeader -> {
                if (!oldItem.showProjectedPoints && !newItem.showProjectedPoints) {
                    // When neither item shows projected points, only the titles are compared.
                    oldItem.title == newItem.title
                } else {
                    // Once either header shows projected points, every header field is compared.
                    oldItem == newItem
                }
            }

            // A matched player row counts as changed only when its roster position or section type
            // differs; other player fields alone never trigger a rebind.
            oldItem is RosterViewItem.RosterPlayerRow && newItem is RosterViewItem.RosterPlayerRow -> {
                when {
                    oldItem.rosterPlayer.uniqueId != newItem.rosterPlayer.uniqueId -> {
                        false
                    }
                    oldItem.rosterPlayer.rosterPos != newItem.rosterPlayer.rosterPos -> {
                        return false
                    }
                    oldItem.rosterPlayer.rosterSectionType != newItem.rosterPlayer.rosterSectionType -> {
                        return false
                    }
                    else -> true
                }
            }

            else -> oldItem == newItem
        }
    }
}
