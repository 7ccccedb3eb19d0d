/*
 * A home card holding one message under data. Both data and the message may be null.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class MessageSection : Section() {
    var data: Data? = null

    class Data {
        var message: String? = null
    }
}
