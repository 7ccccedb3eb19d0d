/*
 * Holds named stat fields, some typed String? and the rest Any?, all starting null. RanklistPlayer
 * keeps its stats as a string map, not as this type.
 */
package com.renvivex.sports.fantasy.data.draft.ranklist

class Stats {
    var W: Any? = null
    var HA: String? = null
    var CG: Any? = null
    var WHIP: String? = null
    var ERA: String? = null
    var BBI: Any? = null
    var INN: String? = null
    var BS: String? = null
    var GS: Any? = null
    var S: Any? = null
    var K: String? = null
    var QS: Any? = null
    var L: Any? = null
}
