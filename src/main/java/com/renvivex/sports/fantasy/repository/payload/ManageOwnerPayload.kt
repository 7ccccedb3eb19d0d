/*
 * Serializes one owner change with Moshi and wraps it as the single element of an owners array.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ManageOwnerPayload {
    var id: String? = null
    var team_id: String? = null
    var name: String? = null
    var add_owner: String? = null
    var delete_owner: String? = null
    var update_owner: String? = null
    var email: String? = null

    fun toJson(): String {
        // An owner with only id "5" set gives {"owners":[{"id":"5"}]}; null fields are dropped,
        // and a failure returns an empty string.
        return try {
            "{\"owners\":[${Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(Any::class.java).toJson(this)}]}"
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            ""
        }
    }
}
