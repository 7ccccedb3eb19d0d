/*
 * Groups ad settings as nullable strings plus an optional Dai block.
 */
package com.renvivex.sports.fantasy.data.video

class Ad {

    var mpxRefId : String? = null
    var vtag : String? = null
    var useSDK : String? = null
    var dai : Dai? = null
}
