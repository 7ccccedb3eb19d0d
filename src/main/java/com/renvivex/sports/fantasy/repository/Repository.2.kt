package com.renvivex.sports.fantasy.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.FantasyApiError
import com.renvivex.sports.fantasy.repository.Repository.Companion.logException
import com.renvivex.sports.fantasy.repository.Repository.Companion.logFantasyApiException
import com.renvivex.sports.fantasy.repository.Repository.Companion.parseFantasyApiError
import com.renvivex.sports.fantasy.repository.Repository.Companion.printResponseType
import com.renvivex.sports.fantasy.util.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import retrofit2.Response

/**
 * Runs on the IO dispatcher inside the ViewModel's scope, so the LiveData's work is tied to that
 * scope's lifetime.
 */
fun <T> ViewModel.fetchNetworkResourceLiveData(block: suspend () -> DataOrError<T>): LiveData<Resource<DataOrError<T>>> =
    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Observers always see Loading before any Success or Error.
        emit(Resource.Loading())
        try {
            val result = block()

            // An unsuccessful result is still passed on whole, so observers of Error can read its
            // response code and server error.
            if (result.isSuccessful) emit(Resource.Success(result))
            else emit(Resource.Error(result))
        } catch (e: Exception) {
            Logger.d(e)
            logException(e)
            // A thrown exception becomes an Error carrying it, so the LiveData gets a final state.
            emit(Resource.Error(DataOrError(exception = e)))
        }
    }

suspend fun <T> CoroutineScope.fetchNetworkResource(block: suspend () -> DataOrError<T>): DataOrError<T> =
    try {
        block()
    } catch (e: CancellationException) {
        Logger.d("cancelled $e")
        logException(e)
        // Cancellation is returned in its own field rather than rethrown, so callers can tell it
        // apart from other failures.
        DataOrError(cancellationException = e)
    } catch (e: Exception) {
        Logger.d("other $e")
        logException(e)
        DataOrError(exception = e)
    }

/**
 * Same handling as the CoroutineScope overload, for callers without a scope receiver.
 */
suspend fun <T> fetchNetworkResource(block: suspend () -> DataOrError<T>): DataOrError<T> =
    try {
        block()
    } catch (e: CancellationException) {
        Logger.d("cancelled $e")
        logException(e)
        DataOrError(cancellationException = e)
    } catch (e: Exception) {
        Logger.d("other $e")
        logException(e)
        DataOrError(exception = e)
    }

/** Converts a Response into a DataOrError. */
@Suppress("BlockingMethodInNonBlockingContext")
fun <T : ApiResponseBody> Response<ApiResponse<T>>.toDataOrError(): DataOrError<T> =
    printResponseType(this).let {
        // A missing body gives a null body, but the response code is still kept.
        if (isSuccessful) DataOrError(body = body()?.body, responseCode = code())
        else {
            var serverError: FantasyApiError? = null

            try {
                // string() reads the error stream, which blocks, so this needs a background
                // thread.
                val errorString = errorBody()?.string()

                serverError = parseFantasyApiError(errorString)

                logFantasyApiException(responseCode = code(), serverError)

                DataOrError(responseCode = code(), serverError = serverError)

            } catch (e: Exception) {
                logFantasyApiException(responseCode = code())

                DataOrError(responseCode = code())
            }
        }
    }

/** Converts a Response into a DataOrError and filter body. */
@Suppress("BlockingMethodInNonBlockingContext")
fun <T : ApiResponseBody, R> Response<ApiResponse<T>>.toDataOrError(
    filter: (T?) -> R,
): DataOrError<R> =
    printResponseType(this).let {
        // The filter runs on every success, even when the body is null; it never runs on failure.
        if (isSuccessful) DataOrError(body = filter.invoke(body()?.body), responseCode = code())
        else {
            var serverError: FantasyApiError? = null

            try {
                val errorString = errorBody()?.string()

                serverError = parseFantasyApiError(errorString)

                logFantasyApiException(responseCode = code(), serverError)

                DataOrError(responseCode = code(), serverError = serverError)
            } catch (e: Exception) {
                logFantasyApiException(responseCode = code())

                DataOrError(responseCode = code())
            }
        }
    }

/** Converts a Response into a DataOrError and filter body. */
fun <T : ApiResponseBody, R> Response<ApiResponse<T>>.toDataOrError(
    prefs: FantasySharedPref,
    filter: (T?, FantasySharedPref) -> R,
): DataOrError<R> =
    printResponseType(this).let {
        // prefs are only passed to the filter, and only on success.
        if (isSuccessful) DataOrError(body = filter.invoke(body()?.body, prefs), responseCode = code())
        else {
            var serverError: FantasyApiError? = null

            try {
                val errorString = errorBody()?.string()

                serverError = parseFantasyApiError(errorString)

                logFantasyApiException(responseCode = code(), serverError)

                DataOrError(responseCode = code(), serverError = serverError)
            } catch (e: Exception) {
                logFantasyApiException(responseCode = code())

                DataOrError(responseCode = code())
            }
        }
    }
