/*
 * Holds payment fields as nullable strings, and isPaid and allowWebviewPayment turn two of them
 * into Booleans through FantasyDataUtils.parseBoolean.
 */
package com.renvivex.sports.fantasy.data.league.setup

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class Payment {
    var allow_webview_payment: String? = null
    var current_price: String? = null
    var days_to_expiration: String? = null
    var default_price: String? = null
    var discount: String? = null
    var expiration_date: String? = null
    var paid: String? = null

    /**
     * Recomputed on each read, so it follows later changes to paid.
     */
    val isPaid: Boolean
        get() = FantasyDataUtils.parseBoolean(paid)

    fun allowWebviewPayment(): Boolean = FantasyDataUtils.parseBoolean(allow_webview_payment)
}
