/*
 * Extends ApiResponseBody with a UserSubscription; toString nests through UserSubscription, Device
 * and each Alert down the chain.
 */
package com.renvivex.sports.fantasy.data.league.notifications

import com.renvivex.sports.fantasy.data.ApiResponseBody

class UserSubscriptionBody: ApiResponseBody() {
    var user_subscription: UserSubscription? = null

    override fun toString(): String {
        return "UserSubscriptionBody{" +
                "userSubscription=" + user_subscription +
                '}'
    }
}
