package com.renvivex.sports.fantasy.data.common

/**
 * A writer of player news or a rankings expert; which fields are set depends on the feed.
 */
class Author {
    var first_name: String? = null
    var last_name: String? = null
    var name_label: String? = null
    var source: String? = null
}
