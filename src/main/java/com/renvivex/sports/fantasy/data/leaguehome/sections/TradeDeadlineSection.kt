/*
 * Trade-deadline section carrying a timestamp and text, both kept as nullable strings.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class TradeDeadlineSection : Section() {

    var data: TradeDeadlineData? = null

    class TradeDeadlineData {
        var timestamp: String? = null
        var text: String? = null
    }
}
