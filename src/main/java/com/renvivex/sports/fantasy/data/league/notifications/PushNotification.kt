/*
 * Holds the category order, the alerts and a string-to-string category map.
 */
package com.renvivex.sports.fantasy.data.league.notifications

class PushNotification {
    /**
     * These fields are nullable despite their empty defaults, so callers must still handle an
     * assigned null.
     */
    var category_order: List<String>? = emptyList()
    var alerts: List<Alert>? = emptyList()
    var categories: Map<String, String>? = emptyMap()

    override fun toString(): String {
        return "PushNotification{" +
                "categoryOrder=" + category_order +
                ", alerts=" + alerts +
                ", categories=" + categories +
                '}'
    }
}
