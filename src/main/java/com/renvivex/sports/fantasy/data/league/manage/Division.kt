package com.renvivex.sports.fantasy.data.league.manage

/**
 * A division of the league.
 */
class Division
