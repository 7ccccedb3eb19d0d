/*
 * Serializes any subclass to a JSON string using Moshi's reflective Kotlin adapter, so subclasses
 * need no adapter of their own.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

open class DraftSettingsPayload {

    fun toJsonString(): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        // The runtime class is used, so the subclass's properties are written.
        val type: Type = this::class.java
        val jsonAdapter = moshi.adapter<Any>(type)
        return jsonAdapter.toJson(this)
    }
}
