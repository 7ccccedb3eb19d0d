/*
 * Names three ways to edit a team avatar: camera, library or removal.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

enum class EditAvatarMenuOption {
    TAKE_PHOTO,
    CHOOSE_FROM_LIBRARY,
    REMOVE_AVATAR
}
