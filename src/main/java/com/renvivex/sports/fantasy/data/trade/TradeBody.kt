/*
 * Response body wrapping a single nullable trade, which stays null unless set.
 */
package com.renvivex.sports.fantasy.data.trade

import com.renvivex.sports.fantasy.data.ApiResponseBody

class TradeBody : ApiResponseBody() {
    var trade: Trade? = null
}
