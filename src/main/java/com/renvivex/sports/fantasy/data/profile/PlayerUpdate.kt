package com.renvivex.sports.fantasy.data.profile

/**
 * A player profile's updates are the same player news items as the player updates feed.
 */
typealias PlayerUpdate = com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
