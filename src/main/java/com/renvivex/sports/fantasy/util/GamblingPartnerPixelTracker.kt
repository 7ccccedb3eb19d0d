/*
 * Sends a fire-and-forget GET to a tracking link the first time each placement is seen. A
 * process-wide set guarded by a lock filters out repeats, and OkHttp sends the request
 * asynchronously.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Fires the gambling partner's tracking pixel once per placement for the life of the process.
 */
object GamblingPartnerPixelTracker {

    private val trackedPlacements = mutableSetOf<String>()
    private val client by lazy { OkHttpClient() }

    fun trackIfNecessary(context: Context, placement: String, trackingLink: String) {
        synchronized(trackedPlacements) {
            // The placement is marked before the request is built, so a malformed link or a failed
            // call is never retried for it.
            if (!trackedPlacements.add(placement)) return
        }
        // Request.Builder.url throws IllegalArgumentException for a link it cannot parse.
        val request = try {
            Request.Builder().url(trackingLink).build()
        } catch (e: IllegalArgumentException) {
            Logger.d(e)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.d(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read; closing the response releases its connection.
                response.close()
            }
        })
    }
}
