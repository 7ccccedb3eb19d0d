/*
 * Holds a flat record of mutable statistics, almost all Float with two Int record counters, each
 * starting at a zero sentinel from the companion object. Callers fill the fields directly, and
 * clear() writes every sentinel back so an instance can be reused rather than reallocated. Both
 * the class and clear() are open, so a subclass can add fields and extend the reset.
 */
package com.renvivex.sports.fantasy.model.playerprofile

open class CareerStats {

    companion object {

        /**
         * Both sentinels are zero, so a field reading 0 cannot by itself be told apart from a
         * recorded zero; UNKNOWN_RECORD is the Int form used by the two record counters.
         */
        const val UNKNOWN_RECORD = 0
        const val UNKNOWN_STAT = 0f
    }

    var g = UNKNOWN_STAT
    var ab = UNKNOWN_STAT
    var r = UNKNOWN_STAT
    var h = UNKNOWN_STAT
    var hr = UNKNOWN_STAT
    var rbi = UNKNOWN_STAT
    var bb = UNKNOWN_STAT
    var ko = UNKNOWN_STAT
    var ba = UNKNOWN_STAT
    var gs = UNKNOWN_STAT
    var w = UNKNOWN_STAT
    var l = UNKNOWN_STAT
    var inn = UNKNOWN_STAT
    var era = UNKNOWN_STAT
    var ha = UNKNOWN_STAT
    var bbi = UNKNOWN_STAT
    var k = UNKNOWN_STAT
    var whip = UNKNOWN_STAT
    var app = UNKNOWN_STAT
    var s = UNKNOWN_STAT
    var slg = UNKNOWN_STAT
    var avg = UNKNOWN_STAT
    /**
     * ytdWins and ytdLosses are Int, inferred from UNKNOWN_RECORD, while every other field is
     * Float.
     */
    var ytdWins = UNKNOWN_RECORD
    var ytdLosses = UNKNOWN_RECORD
    var paAtt = UNKNOWN_STAT
    var paCmp = UNKNOWN_STAT
    var paYd = UNKNOWN_STAT
    var paTD = UNKNOWN_STAT
    var paInt = UNKNOWN_STAT
    var ruAtt = UNKNOWN_STAT
    var ruYd = UNKNOWN_STAT
    var ruAvg = UNKNOWN_STAT
    var ruTD = UNKNOWN_STAT
    var fl = UNKNOWN_STAT
    var tar = UNKNOWN_STAT
    var recpt = UNKNOWN_STAT
    var reYd = UNKNOWN_STAT
    var reAvg = UNKNOWN_STAT
    var reTD = UNKNOWN_STAT
    var fga = UNKNOWN_STAT
    var fg = UNKNOWN_STAT
    var fgLg = UNKNOWN_STAT
    var xpAtt = UNKNOWN_STAT
    var xp = UNKNOWN_STAT
    var tk = UNKNOWN_STAT
    var sack = UNKNOWN_STAT
    var int = UNKNOWN_STAT
    var ff = UNKNOWN_STAT
    var dfr = UNKNOWN_STAT
    var pa = UNKNOWN_STAT

    /**
     * Each field must appear here; one left out would keep its old value after a reset. An
     * override should call super.clear() so these fields are reset too.
     */
    open fun clear() {
        this.g = UNKNOWN_STAT
        this.ab = UNKNOWN_STAT
        this.r = UNKNOWN_STAT
        this.h = UNKNOWN_STAT
        this.hr = UNKNOWN_STAT
        this.rbi = UNKNOWN_STAT
        this.bb = UNKNOWN_STAT
        this.ko = UNKNOWN_STAT
        this.ba = UNKNOWN_STAT
        this.gs = UNKNOWN_STAT
        this.w = UNKNOWN_STAT
        this.l = UNKNOWN_STAT
        this.inn = UNKNOWN_STAT
        this.era = UNKNOWN_STAT
        this.ha = UNKNOWN_STAT
        this.bbi = UNKNOWN_STAT
        this.k = UNKNOWN_STAT
        this.whip = UNKNOWN_STAT
        this.app = UNKNOWN_STAT
        this.s = UNKNOWN_STAT
        this.slg = UNKNOWN_STAT
        this.avg = UNKNOWN_STAT
        this.ytdWins = UNKNOWN_RECORD
        this.ytdLosses = UNKNOWN_RECORD
        this.paAtt = UNKNOWN_STAT
        this.paCmp = UNKNOWN_STAT
        this.paYd = UNKNOWN_STAT
        this.paTD = UNKNOWN_STAT
        this.paInt = UNKNOWN_STAT
        this.ruAtt = UNKNOWN_STAT
        this.ruYd = UNKNOWN_STAT
        this.ruAvg = UNKNOWN_STAT
        this.ruTD = UNKNOWN_STAT
        this.fl = UNKNOWN_STAT
        this.tar = UNKNOWN_STAT
        this.recpt = UNKNOWN_STAT
        this.reYd = UNKNOWN_STAT
        this.reAvg = UNKNOWN_STAT
        this.reTD = UNKNOWN_STAT
        this.fga = UNKNOWN_STAT
        this.fg = UNKNOWN_STAT
        this.fgLg = UNKNOWN_STAT
        this.xpAtt = UNKNOWN_STAT
        this.xp = UNKNOWN_STAT
        this.tk = UNKNOWN_STAT
        this.sack = UNKNOWN_STAT
        this.int = UNKNOWN_STAT
        this.ff = UNKNOWN_STAT
        this.dfr = UNKNOWN_STAT
        this.pa = UNKNOWN_STAT
    }

    /**
     * Stores bs into ba unchanged; no other field is touched.
     */
    fun setBS(bs: Float) {
        ba = bs
    }
}
