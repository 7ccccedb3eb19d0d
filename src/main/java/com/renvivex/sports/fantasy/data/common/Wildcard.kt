/*
 * Plain record of nullable string settings; the _default field is bound to the JSON name default
 * through Moshi's @Json annotation.
 */
package com.renvivex.sports.fantasy.data.common

import com.squareup.moshi.Json

class Wildcard {
    var key: String? = null
    @Json(name = "default")
    var _default: String? = null
    var add: String? = null
    var reset_policy: String? = null
    var max_total: String? = null
    var max_active: String? = null
    var display_label: String? = null
}
