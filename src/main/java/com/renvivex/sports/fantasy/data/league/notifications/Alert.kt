/*
 * Describes one notification alert: its days, times, times per day, date range and string flags.
 * isGlobal and the three canCustomize methods turn those flags into Booleans through
 * FantasyDataUtils.parseBoolean. user_subscription holds another Alert, so toString can recurse
 * down that chain.
 */
package com.renvivex.sports.fantasy.data.league.notifications

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class Alert {
    var days: List<String> = emptyList()
    var end_date: String? = null
    var category_id: String? = null
    var status: String? = null
    /**
     * Maps each key to its own list of times; it is empty by default, so lookups need no null
     * check.
     */
    var times_by_day: Map<String, List<String>> = emptyMap()
    var can_customize: String? = null
    var type: String? = null
    var global: String? = null
    var can_customize_time: String? = null
    var id: String? = null
    var can_customize_day: String? = null
    var times: List<String> = emptyList()
    /**
     * Nested Alert of the same type; when set, its toString output is embedded in this one's.
     */
    var user_subscription: Alert? = null
    var start_date: String? = null
    var tag: String? = null
    var name: String? = null
    var time_based: String? = null
    var event_based: String? = null

    /**
     * Check if this alert is Global to the application
     */
    val isGlobal: Boolean
        get() = FantasyDataUtils.parseBoolean(global)

    /**
     * Check if the alert can be the time or day of the week customized by user
     */
    fun canCustomize(): Boolean = FantasyDataUtils.parseBoolean(can_customize)

    fun canCustomizeTime(): Boolean = FantasyDataUtils.parseBoolean(can_customize_time)

    fun canCustomizeDay(): Boolean = FantasyDataUtils.parseBoolean(can_customize_day)

    /**
     * String concatenation prints null fields as the text null, so a missing name appears as
     * name='null'. The flag fields and collections are printed without quotes.
     */
    override fun toString(): String {
        return "Alert{" +
                "global=" + global +
                ", can_customize=" + can_customize +
                ", name='" + name + '\'' +
                ", time_based='" + time_based + '\'' +
                ", user_subscription=" + user_subscription +
                ", can_customize_time=" + can_customize_time +
                ", days=" + days +
                ", category_id='" + category_id + '\'' +
                ", end_date='" + end_date + '\'' +
                ", times_by_day=" + times_by_day +
                ", start_date='" + start_date + '\'' +
                ", tag='" + tag + '\'' +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", can_customize_day=" + can_customize_day +
                ", times=" + times +
                ", event_based='" + event_based + '\'' +
                ", status='" + status + '\'' +
                '}'
    }
}
