/*
 * Holds eight video flags as nullable strings, not booleans, so each value needs parsing and a
 * null check before use.
 */
package com.renvivex.sports.fantasy.data.video

class Flag {
    var closedCaptioned: String? = null
    var embeddable: String? = null
    var suppressAds: String? = null
    var geoRestricted: String? = null
    var isProtected: String? = null
    var featured: String? = null
    var live: String? = null
    var mobileRights: String? = null

}
