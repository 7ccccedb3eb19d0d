/*
 * Wraps the add_drop payload of an API response; it stays null until assigned.
 */
package com.renvivex.sports.fantasy.data.adddrop

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.repository.roster.AddDrop

class AddDropBody : ApiResponseBody() {
    var add_drop: AddDrop? = null
}
