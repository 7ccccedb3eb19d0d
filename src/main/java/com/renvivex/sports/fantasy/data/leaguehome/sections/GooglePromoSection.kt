/*
 * Promo section carrying an Android tracking URL and click URL, both nullable strings.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class GooglePromoSection : Section() {

    var data: GooglePromoData? = null

    class GooglePromoData {
        var android_tracking_url: String? = null
        var android_click_url: String? = null
    }
}
