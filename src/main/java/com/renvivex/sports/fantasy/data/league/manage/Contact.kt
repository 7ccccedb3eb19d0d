package com.renvivex.sports.fantasy.data.league.manage

/**
 * A contact the user can invite to the league.
 */
class Contact
