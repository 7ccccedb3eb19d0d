package com.renvivex.sports.fantasy.data.scoringpreview

/**
 * The edge a team or player holds in the match-up.
 */
class Edge
