/*
 * Groups a device's alerts with its type and id; toString prints each Alert through the list's own
 * toString.
 */
package com.renvivex.sports.fantasy.data.league.notifications

class Device {
    var alerts: List<Alert> = emptyList()
    var type: String? = null
    var id: String? = null

    override fun toString(): String {
        return "Device{" +
                "alerts=" + alerts +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                '}'
    }
}
