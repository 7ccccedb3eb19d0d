/*
 * A labelled key with an availability flag that defaults to false.
 */
package com.renvivex.sports.fantasy.data.league.manage.owners

class Option {
    var label: String? = null
    var available: Boolean = false
    var key: String? = null
}
