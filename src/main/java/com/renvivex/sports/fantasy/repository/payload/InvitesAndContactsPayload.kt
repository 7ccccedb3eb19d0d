/*
 * Builds a body that replaces a team's owner or adds a co-owner by email, serializes it with
 * Moshi, and returns an empty string if that fails.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class InvitesAndContactsPayload {
    /**
     * keep_history and emails have non-null defaults, so they are always written, as false and [].
     */
    var keep_history = false
    var emails: List<String> = ArrayList()
    var action: String? = null
    var team_id: String? = null
    var owner_id: String? = null

    companion object {
        const val ACTION_REPLACE_OWNER = "replace_owner"
        const val ACTION_ADD_CO_OWNER = "add_co_owner"
    }

    fun toJson(): String {
        return try {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            ""
        }
    }
}
