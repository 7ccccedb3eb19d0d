/*
 * Keeps one device's alert subscriptions in four insertion-ordered maps, one per subscription
 * kind, each keyed by subscription id, and turns the active ones into a JSON payload. Callers
 * register subscriptions through the add methods, change them through each subscription's own add
 * and remove methods, then call toJson. A subscription counts as active when its set of times,
 * days or times-by-day is non-empty, except SimpleSubscription, whose flag is set directly. The
 * getters use !!, so asking for an unknown id throws NullPointerException rather than returning
 * null.
 */
package com.renvivex.sports.fantasy.model

import android.text.TextUtils
import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class AlertSubscriptionConfig(mDeviceId: String) {
    var mDeviceId: String
    var mTimeDaySubs: MutableMap<String, TimeByDaySubscription>
    var mTimeSubs: MutableMap<String, TimeSubscription>
    var mDaySubs: MutableMap<String, DaySubscription>
    var mSimpleSubs: MutableMap<String, SimpleSubscription>

    init {
        mTimeDaySubs = LinkedHashMap()
        mTimeSubs = LinkedHashMap()
        mDaySubs = LinkedHashMap()
        mSimpleSubs = LinkedHashMap()
        this.mDeviceId = mDeviceId
    }

    fun addTimeByDaySubscription(subscription: TimeByDaySubscription) {
        // Keyed by id, so adding a subscription whose id is already present replaces the earlier
        // one but keeps the original position in the map's order.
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

    fun getSimpleSubscription(id: String): SimpleSubscription {
        return mSimpleSubs[id]!!
    }

    fun getTimeSubscription(id: String): TimeSubscription {
        return mTimeSubs[id]!!
    }

    fun getTimeByDaySubscription(id: String): TimeByDaySubscription {
        return mTimeDaySubs[id]!!
    }

    /**
     * Empties all four maps but leaves mDeviceId untouched, so the same config can be refilled for
     * the same device.
     */
    fun clear() {
        mTimeDaySubs.clear()
        mTimeSubs.clear()
        mSimpleSubs.clear()
        mDaySubs.clear()
    }

    /**
     * The payload is a plain map handed to Moshi's Any adapter, which writes it as a JSON object
     * with keys device_id, type and alerts in insertion order.
     */
    fun toJson(): String {
        val api = "android"
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["device_id"] = mDeviceId
        map["type"] = api

        // add only active subscriptions...
        val all: MutableList<Any?> = ArrayList()

        // The alerts list is built in a fixed order: simple, then time, then time-by-day, then day
        // subscriptions. Inactive ones are dropped, so with nothing active "alerts" is an empty
        // list.
        for (subscription in mSimpleSubs.values) {
            if (subscription.isActive) {
                all.add(subscription)
            }
        }
        for (subscription in mTimeSubs.values) {
            if (subscription.isActive) {
                all.add(subscription)
            }
        }
        for (subscription in mTimeDaySubs.values) {
            if (subscription.isActive) {
                all.add(subscription)
            }
        }
        for (subscription in mDaySubs.values) {
            if (subscription.isActive) {
                all.add(subscription)
            }
        }

        map["alerts"] = all
        // A serialization failure is logged, and the method then returns an empty string instead
        // of throwing.
        try {
            return moshi.adapter(Any::class.java).toJson(map)
        } catch (e: Exception) {
            Logger.e("Json conversion failed ", e)
        }
        return ""
    }

    /**
     * The id doubles as the map key in the config, and isActive decides whether toJson includes
     * the subscription.
     */
    interface AlertSubscription {
        val id: String
        val isActive: Boolean
    }

    /**
     * The days list is stored as given. Whether the subscription is active depends only on
     * times_by_day, not on days.
     */
    class TimeByDaySubscription(id: String, days: MutableList<String>) : AlertSubscription {
        override var id: String
        var days: MutableList<String>

        // Map<Day,Set<time>>
        var times_by_day: MutableMap<String, MutableSet<String>>

        init {
            times_by_day = LinkedHashMap()
            this.id = id
            this.days = days
        }

        /**
         * Calls with an empty day or time are ignored. Times per day form a set, so adding ("Mon",
         * "18:00") twice keeps a single entry.
         */
        fun setTimeAndDay(day: String, time: String) {
            if (!TextUtils.isEmpty(day) && !TextUtils.isEmpty(time)) {
                if (!times_by_day.containsKey(day)) {
                    times_by_day[day] = LinkedHashSet()
                }
                times_by_day[day]!!.add(time)
            }
        }

        override val isActive: Boolean
            get() = !times_by_day.isEmpty()

        /**
         * Throws NullPointerException if the day has no entry. Removing a day's last time also
         * removes the day, so Mon→{18:00} followed by remove("Mon", "18:00") empties the map and
         * makes isActive false.
         */
        fun remove(day: String, time: String) {
            val times = times_by_day[day]
            if (times!!.contains(time)) {
                times.remove(time)
            }
            if (times.isEmpty()) {
                times_by_day.remove(day)
            }
        }
    }

    class TimeSubscription(id: String) : AlertSubscription {
        override var id: String
        var times: MutableSet<String> = LinkedHashSet()

        init {
            this.id = id
        }

        /**
         * Times are a set, so repeats collapse. The subscription stays active while at least one
         * time remains.
         */
        fun addTime(time: String) {
            times.add(time)
        }

        override val isActive: Boolean
            get() = !times.isEmpty()

        fun remove(time: String) {
            times.remove(time)
        }
    }

    class DaySubscription(id: String) : AlertSubscription {
        override var id: String
        var days: MutableSet<String> = LinkedHashSet()

        init {
            this.id = id
        }

        /**
         * Days are a set, so repeats collapse. The subscription stays active while at least one
         * day remains, and remove drops the given value from days.
         */
        fun addDay(day: String) {
            days.add(day)
        }

        override val isActive: Boolean
            get() = !days.isEmpty()

        fun remove(time: String) {
            days.remove(time)
        }
    }

    class SimpleSubscription(id: String) : AlertSubscription {
        override var id: String
        @Transient
        override var isActive = false


        init {
            this.id = id
        }
    }
}
