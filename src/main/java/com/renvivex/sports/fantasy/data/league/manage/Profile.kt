package com.renvivex.sports.fantasy.data.league.manage

/**
 * The signed-in user's profile as sent with the teams and owners.
 */
class Profile
