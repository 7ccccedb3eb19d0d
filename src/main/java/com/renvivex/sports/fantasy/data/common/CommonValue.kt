package com.renvivex.sports.fantasy.data.common

/**
 * A {value, description} pair read by CommonValueJsonAdapter. value holds a String, or a Map when
 * the JSON value is an object.
 */
class CommonValue {
    var value: Any? = null
    var description: String? = null

    /**
     * The value when it is text; null when it is missing or an object.
     */
    val valueAsString: String?
        get() = value as? String
}
