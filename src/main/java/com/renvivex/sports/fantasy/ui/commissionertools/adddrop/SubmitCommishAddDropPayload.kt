/*
 * Collects a commissioner add/drop submission and serializes it to a JSON string with Moshi's
 * Kotlin reflection adapter. Property names are written as they stand, so the snake_case names
 * become the JSON keys. Player ids are appended, so repeated calls add to the lists. A
 * serialization failure is logged and returns an empty string.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop

import com.orhanobut.logger.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class SubmitCommishAddDropPayload {
    var execute_immediately  = 0
    var team:String? = null
    var faab_bid_amount:String? = null
    var effective_point:String? = null
    var add_player_id = mutableListOf<String>()
    var drop_player_id = mutableListOf<String>()

    fun addPlayerIds(ids: List<String>) {
        add_player_id.addAll(ids)
    }

    fun dropPlayerIds(ids: List<String>) {
        drop_player_id.addAll(ids)
    }

    fun toJson() : String {
        var json: String?
        val adapter : JsonAdapter<Any>
        try {
            // Asking for the Any adapter makes Moshi pick an adapter from this object's runtime
            // class, which KotlinJsonAdapterFactory supplies.
            adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java)
            json = adapter.toJson(this)
        } catch (e: Exception) {
            json = null
            Logger.d("Failed to convert to Json", e)
        }

        return json ?: ""
    }

}
