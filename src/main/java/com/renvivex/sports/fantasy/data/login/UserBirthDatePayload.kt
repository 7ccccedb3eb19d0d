/*
 * Request body holding the client credentials, which toJson serializes with a reflection-based
 * Moshi.
 */
package com.renvivex.sports.fantasy.data.login

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The keys come from the camelCase property names, clientId and clientSecret.
 */
class UserBirthDatePayload(val clientId: String?,
                           val clientSecret: String?) {

    fun toJson(): String {
        return try {
            // A new Moshi is built on each call. Asking for an Any adapter makes Moshi choose the
            // adapter from this object's runtime class.
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            // On failure the error is logged and null is returned, which orEmpty then turns into
            // an empty string, so the result is never null.
            null
        }.orEmpty()
    }
}
