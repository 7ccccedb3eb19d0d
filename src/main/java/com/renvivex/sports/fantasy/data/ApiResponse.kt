package com.renvivex.sports.fantasy.data

/**
 * Envelope of every Fantasy API response; the payload sits under "body" and is null when the
 * response carries none.
 */
class ApiResponse<T> {
    var body: T? = null
}
