/*
 * Records what the user did to the team avatar since it was loaded.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

enum class AvatarAction {
    UNCHANGED,
    REMOVED,
    CHANGED
}
