/*
 * Response body that carries one AddDropCompare, which stays null until assigned.
 */
package com.renvivex.sports.fantasy.data.adddrop

import com.renvivex.sports.fantasy.data.ApiResponseBody

class AddDropCompareBody : ApiResponseBody() {
    var add_drop_compare: AddDropCompare? = null
}
