/*
 * Wraps credentials and client details and serializes them with Moshi under the constructor
 * property names userId, password, clientId and clientSecret.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LoginPayload(val userId: String?,
                   val password: String?,
                   val clientId: String?,
                   val clientSecret: String?) {

    fun toJson(): String {
        return try {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            // orEmpty turns this null into an empty string.
            null
        }.orEmpty()
    }
}
