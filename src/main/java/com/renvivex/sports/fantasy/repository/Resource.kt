/*
 * Tags an optional value of type T with one of four load states; only Success has no default for
 * its data.
 */
package com.renvivex.sports.fantasy.repository

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
) {
    class Success<T>(data: T) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Error<T>(data: T? = null) : Resource<T>(data)

    class Reset<T>(data: T? = null) : Resource<T>(data)
}
