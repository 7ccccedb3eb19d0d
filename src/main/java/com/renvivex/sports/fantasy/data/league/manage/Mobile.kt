/*
 * Four nullable strings held by JoinUrlLinks, each null until assigned.
 */
package com.renvivex.sports.fantasy.data.league.manage

class Mobile {
    var em: String? = null
    var cpy: String? = null
    var txt: String? = null
    var fb: String? = null
}
