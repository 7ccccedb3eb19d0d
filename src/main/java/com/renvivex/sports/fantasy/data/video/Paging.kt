/*
 * Carries limit, total and offset as strings, so paging math needs parsing first.
 */
package com.renvivex.sports.fantasy.data.video

class Paging {
    var limit:String? = null
    var total:String? = null
    var offset:String? = null
}
