/*
 * Collects a device's alert subscriptions in four maps keyed by subscription id and turns the
 * active ones into a JSON document. Adding a subscription whose id is already present replaces the
 * earlier entry in that map. The toJson method builds a map holding device_id, type "android" and
 * an alerts list, then serialises it with Moshi. The alerts list puts simple subscriptions first,
 * then time, time-by-day and day subscriptions, each group in insertion order. The three lookup
 * methods throw when the id was never added.
 */
package com.renvivex.sports.fantasy.model.push

import android.text.TextUtils
import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class AlertSubscriptionConfig(var mDeviceId: String) {
    var mTimeDaySubs: MutableMap<String, TimeByDaySubscription> = LinkedHashMap()
    var mTimeSubs: MutableMap<String, TimeSubscription> = LinkedHashMap()
    var mDaySubs: MutableMap<String, DaySubscription> = LinkedHashMap()
    var mSimpleSubs: MutableMap<String, SimpleSubscription> = LinkedHashMap()
    fun addTimeByDaySubscription(subscription: TimeByDaySubscription) {
        mTimeDaySubs[subscription.id] = subscription
    }

    fun addTimeSubscription(subscription: TimeSubscription) {
        mTimeSubs[subscription.id] = subscription
    }

    fun addDaySubscription(subscription: DaySubscription) {
        mDaySubs[subscription.id] = subscription
    }

    fun addSimpleSubscription(sub: SimpleSubscription) {
        mSimpleSubs[sub.id] = sub
    }

    /**
     * The !! throws a NullPointerException for an unknown id, and the two getters below behave the
     * same way.
     */
    fun getSimpleSubscription(id: String): SimpleSubscription {
        return mSimpleSubs[id]!!
    }

    fun getTimeSubscription(id: String): TimeSubscription {
        return mTimeSubs[id]!!
    }

    fun getTimeByDaySubscription(id: String): TimeByDaySubscription {
        return mTimeDaySubs[id]!!
    }

    fun clear() {
        mTimeDaySubs.clear()
        mTimeSubs.clear()
        mSimpleSubs.clear()
        mDaySubs.clear()
    }

    /**
     * A new Moshi instance is built on each call, so the result reflects the maps exactly as they
     * stand at that moment.
     */
    fun toJson(): String {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val subConfig: MutableMap<String, Any> = LinkedHashMap()
        subConfig["device_id"] = mDeviceId
        subConfig["type"] = "android"
        val subList: MutableList<Any> = ArrayList()
        for (subscription in mSimpleSubs.values) {
            // A SimpleSubscription counts only after a caller sets isActive, because the flag
            // starts false; the other types become active once they hold any entries.
            if (subscription.isActive) subList.add(subscription)
        }
        for (subscription in mTimeSubs.values) {
            if (subscription.isActive) subList.add(subscription)
        }
        for (subscription in mTimeDaySubs.values) {
            if (subscription.isActive) subList.add(subscription)
        }
        for (subscription in mDaySubs.values) {
            if (subscription.isActive) subList.add(subscription)
        }
        subConfig["alerts"] = subList
        // If serialisation throws, the error is logged and an empty string is returned instead of
        // JSON.
        return try {
             moshi.adapter<Any>(Any::class.java).toJson(subConfig)
        } catch (ex: Exception) {
            Log.e("fantasy", "Json conversion failed ", ex)
            ""
        }
    }

    interface AlertSubscription {
        val id: String
        val isActive: Boolean
    }

    class SimpleSubscription(override var id: String) : AlertSubscription {
        /**
         * Moshi skips transient fields, so this flag is used only to filter the alerts list and
         * never appears in the output.
         */
        @Transient
        override var isActive = false
    }

    class TimeByDaySubscription(override var id: String, var days: List<String>) :
        AlertSubscription {
        /**
         * Maps a day to its times; the LinkedHashSet keeps times in insertion order and drops
         * duplicate times.
         */
        var times_by_day: MutableMap<String, MutableSet<String>> = mutableMapOf()
        fun setTimeAndDay(day: String, time: String) {
            // A pair with an empty day or an empty time is ignored and changes nothing.
            if (TextUtils.isEmpty(day) || TextUtils.isEmpty(time)) return
            if (!times_by_day.containsKey(day)) times_by_day[day] = LinkedHashSet()
            times_by_day[day]!!.add(time)
        }

        /**
         * Throws if the day has no entry; once its last time goes, the day key is dropped, so
         * {"mon":{"9"}} with remove("mon","9") leaves an empty map and isActive false.
         */
        fun remove(day: String, time: String) {
            if (times_by_day[day]!!.contains(time)) {
                times_by_day[day]!!.remove(time)
            }
            if (times_by_day[day]!!.isEmpty()) {
                times_by_day.remove(day)
            }
        }

        /**
         * True while at least one day still holds a time.
         */
        override val isActive: Boolean
            get() = times_by_day.isNotEmpty()
    }

    class TimeSubscription(override var id: String) : AlertSubscription {
        var times: MutableSet<String> = mutableSetOf()

        fun addTime(time: String) {
            times.add(time)
        }

        fun remove(time: String) {
            times.remove(time)
        }

        /**
         * True while at least one time is stored.
         */
        override val isActive: Boolean
            get() = times.isNotEmpty()
    }

    class DaySubscription(override var id: String) : AlertSubscription {
        var days: MutableSet<String> = mutableSetOf()
        fun addDay(day: String) {
            days.add(day)
        }

        fun remove(time: String) {
            days.remove(time)
        }

        /**
         * True while at least one day is stored.
         */
        override val isActive: Boolean
            get() = days.isNotEmpty()
    }
}
