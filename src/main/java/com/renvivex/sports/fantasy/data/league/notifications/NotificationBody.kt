/*
 * Extends ApiResponseBody with one PushNotification; toString labels it pushNotification and
 * prints null when it is unset.
 */
package com.renvivex.sports.fantasy.data.league.notifications

import com.renvivex.sports.fantasy.data.ApiResponseBody

class NotificationBody: ApiResponseBody() {
    var push_notification: PushNotification? = null

    override fun toString(): String {
        return "NotificationBody{" +
                "pushNotification=" + push_notification +
                '}'
    }
}
