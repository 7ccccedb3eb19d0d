/*
 * Wraps one Device; toString prints null if no device is set.
 */
package com.renvivex.sports.fantasy.data.league.notifications

class UserSubscription {
    var device: Device? = null

    override fun toString(): String {
        return "UserSubscription{" +
                "device=" + device +
                '}'
    }
}
