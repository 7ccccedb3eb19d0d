/*
 * Response body carrying two nullable orders, the waiver order and the faab order.
 */
package com.renvivex.sports.fantasy.data.transactions.waivers

import com.renvivex.sports.fantasy.data.ApiResponseBody

class WaiverOrderBody : ApiResponseBody() {
    var waiver_order: WaiverOrder? = null

    var faab_order: WaiverOrder? = null
}
