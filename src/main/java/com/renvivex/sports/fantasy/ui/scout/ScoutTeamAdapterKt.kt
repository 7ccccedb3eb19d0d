/*
 * Row view type ids shared by the scout adapter's headers and players.
 */
@file:JvmName("ScoutTeamAdapterKt")

package com.renvivex.sports.fantasy.ui.scout

const val VIEW_TYPE_STICKY_HEADER = 0

const val VIEW_TYPE_PLAYER = 1
