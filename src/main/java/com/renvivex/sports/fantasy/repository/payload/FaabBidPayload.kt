/*
 * Carries one bid action, named by the ACTION_ constants, with its ids and amounts as nullable
 * strings, and serializes itself with Moshi.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class FaabBidPayload {
    var action: String? = null
    var id: String? = null
    var player_id: String? = null
    var orig_bid: String? = null
    var override_bid: String? = null
    var bid_amount: String? = null
    var drop_player_id: String? = null

    companion object {
        const val ACTION_PROCESS = "process"
        const val ACTION_REJECT = "reject"
        const val ACTION_UNLOCK = "unlock"
        const val ACTION_UPDATE_BID = "update_bid"
    }

    /**
     * There is no catch here, so a serialization failure reaches the caller; null fields are left
     * out of the JSON.
     */
    fun toJson(): String {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(FaabBidPayload::class.java)
            .toJson(this)
    }
}
