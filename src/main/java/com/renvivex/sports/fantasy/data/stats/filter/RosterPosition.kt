package com.renvivex.sports.fantasy.data.stats.filter

/**
 * A roster position the stats can be filtered by.
 */
class RosterPosition
