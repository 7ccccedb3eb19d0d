/*
 * Holds four nullable strings keyed OTT, TABLET, DESKTOP and PHONE.
 */
package com.renvivex.sports.fantasy.data.video

class UrlOptions {
    var OTT:String? = null
    var TABLET:String? = null
    var DESKTOP:String? = null
    var PHONE:String? = null
}
