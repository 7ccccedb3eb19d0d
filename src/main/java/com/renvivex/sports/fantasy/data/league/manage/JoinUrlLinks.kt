/*
 * Wraps an optional Mobile group of links, null until set.
 */
package com.renvivex.sports.fantasy.data.league.manage

class JoinUrlLinks {
    var mobile: Mobile? = null
}
