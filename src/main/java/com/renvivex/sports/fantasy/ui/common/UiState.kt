/*
 * Sealed screen states, so a when over UiState can be exhaustive; covariance lets a UiState of a
 * subtype stand where a supertype is expected.
 */
package com.renvivex.sports.fantasy.ui.common

sealed class UiState<out T> {
    class Success<out T>(val data: T?) : UiState<T>()
    class Waiting<out T>(val data: T?) : UiState<T>()
    class Error<out T>(val errorMessage: String?) : UiState<T>()
    class Loading<out T : Any> : UiState<T>()
    /**
     * Both fields are optional, and showFilters defaults to false.
     */
    class Empty<out T : Any>(
        val msg: String? = null,
        val showFilters: Boolean = false
    ) : UiState<T>()

    class Reset<out T : Any> : UiState<T>()

}
