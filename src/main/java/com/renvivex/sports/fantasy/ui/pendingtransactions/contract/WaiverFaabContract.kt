/*
 * Declares the WaiverFaabEvent update, the Consumer that receives it and the Provider that exposes
 * the current WaiverOrderBody.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.contract

import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody

class WaiverFaabContract {

    class WaiverFaabEvent(var data: WaiverOrderBody)

    interface Consumer {

        fun onEventMainThread(event: WaiverFaabEvent)
    }

    interface Provider {

        val waiverFaabBody: WaiverOrderBody?
    }
}
