/*
 * Builds the JSON body for acting on a trade: create maps a numeric action constant to its wire
 * string, and toJson serializes the trade id and that string with Moshi.
 */
package com.renvivex.sports.fantasy.ui.trade.payload

import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ModifyTradePayload(private val id: String, private val action: String) {

    fun toJson(): String {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            // The Any adapter delegates by runtime class, so the reflection factory writes the
            // private id and action properties as keys; any failure is logged and returns an empty
            // string.
            moshi.adapter(Any::class.java).toJson(this)
        } catch (e: Exception) {
            Logger.d("Failed to convert to Json", e)
            ""
        }
    }

    companion object {
        const val APPROVE = 1
        const val REJECT = 2
        const val WITHDRAW = 3
        const val ACCEPT = 4
        const val OBJECT = 5
        const val COMMISH_REJECT = 6
        const val COMMISH_APPROVE = 7

        /**
         * Ids outside 1 to 7, such as 0 or 8, fall through to else and give an empty action.
         */
        private fun getActionFromId(action: Int): String {
            return when (action) {
                APPROVE -> "approve"
                REJECT -> "reject"
                WITHDRAW -> "withdraw"
                ACCEPT -> "accept"
                OBJECT -> "object"
                COMMISH_REJECT -> "commissioner_reject"
                COMMISH_APPROVE -> "commissioner_approve"
                else -> ""
            }
        }

        fun create(id: String, actionId: Int): ModifyTradePayload {
            return ModifyTradePayload(id, getActionFromId(actionId))
        }
    }

}
