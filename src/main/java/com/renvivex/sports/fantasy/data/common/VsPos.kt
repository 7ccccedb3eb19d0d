/*
 * Groups pos, FPTS and rank strings into one nullable, unparsed record.
 */
package com.renvivex.sports.fantasy.data.common

class VsPos {
    var pos: String? = null
    var FPTS: String? = null
    var rank: String? = null
}
