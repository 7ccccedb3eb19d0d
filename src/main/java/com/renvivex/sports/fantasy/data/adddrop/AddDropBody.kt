package com.renvivex.sports.fantasy.data.adddrop

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * Stays null until assigned, so readers must null-check before use.
 */
class AddDropBody : ApiResponseBody() {
    var add_drop: AddDrop? = null
}
