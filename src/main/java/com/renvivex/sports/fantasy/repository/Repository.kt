/*
 * Converts Retrofit responses carrying an ApiResponse into DataOrError values, and runs suspend
 * calls so that exceptions come back as DataOrError rather than being thrown. On a failed response
 * the error body is read once, parsed into a FantasyApiError by the companion's Moshi helper, and
 * reported to Crashlytics as a non-fatal FantasyApiException. The fetch wrappers accept any block
 * returning DataOrError, so such a block can end with one of the toDataOrError converters. The
 * LiveData form emits Loading before the block runs and one Success or Error after it.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.FantasyApiError
import com.renvivex.sports.fantasy.data.FantasyApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import retrofit2.Response
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.util.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.renvivex.sports.fantasy.repository.Repository.Companion.logException
import com.renvivex.sports.fantasy.repository.Repository.Companion.logFantasyApiException
import com.renvivex.sports.fantasy.repository.Repository.Companion.parseFantasyApiError
import com.renvivex.sports.fantasy.repository.Repository.Companion.printResponseType

class Repository {

    companion object {

        fun parseFantasyApiError(errorString: String?): FantasyApiError? {
            // A new Moshi instance with the Kotlin reflection adapter is built on every call, and
            // a null string is passed on as an empty one. Lenient mode accepts JSON that strict
            // mode rejects; malformed input makes fromJson throw, which the converters below
            // catch.
            return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build().adapter(FantasyApiError::class.java).lenient().fromJson(errorString
                    ?: "")
        }

        fun parseFantasyApiError(errorBody: ResponseBody?): FantasyApiError? {
            // OkHttp's string() consumes and closes the body, so a given error body can be parsed
            // through this overload only once.
            return parseFantasyApiError(errorBody?.string())
        }

        /**
         * Writes a breadcrumb first, then records a non-fatal exception. For example, code 404
         * with no parsed error logs "statusCode: 404 -> n/a" and records
         * FantasyApiException("statusCode: 404").
         */
        fun logFantasyApiException(statusCode: Int, fantasyApiError: FantasyApiError? = null) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("statusCode: $statusCode -> ${fantasyApiError ?: "n/a"}")
            crashlytics.recordException(FantasyApiException("statusCode: $statusCode"))
        }

        fun logException(t: Throwable) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Recorded as non-fatal, so the app keeps running; the callers in this file then
            // return or emit a DataOrError.
            crashlytics.recordException(t)
        }

        fun <T : ApiResponseBody> printResponseType(response: Response<ApiResponse<T>>) {
        }
    }

}

fun <T> ViewModel.fetchNetworkResourceLiveData(block: suspend () -> DataOrError<T>): LiveData<Resource<DataOrError<T>>> =
    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(Resource.Loading())
        try {
            val result = block()

            // Success or Error is chosen by the DataOrError's own isSuccessful. A block that
            // returns an error result without throwing therefore still reaches observers as an
            // Error carrying that result.
            if (result.isSuccessful) emit(Resource.Success(result))
            else emit(Resource.Error(result))
        } catch (e: Exception) {
            // Every Exception, cancellation included, is logged and recorded, then wrapped in
            // exception for the Error value.
            Logger.d(e)
            logException(e)
            emit(Resource.Error(DataOrError(exception = e)))
        }
    }

suspend fun <T> CoroutineScope.fetchNetworkResource(block: suspend () -> DataOrError<T>): DataOrError<T> =
    try {
        // Exceptions from the block come back inside DataOrError; Throwables that are not
        // Exceptions still propagate.
        block()
    } catch (e: CancellationException) {
        Logger.d("cancelled $e")
        logException(e)
        DataOrError(jobCancellationException = e)
    } catch (e: Exception) {
        Logger.d("other $e")
        logException(e)
        DataOrError(exception = e)
    }

suspend fun <T> fetchNetworkResource(networkCall: suspend () -> DataOrError<T>): DataOrError<T> =
    try {
        // Catches the same way as the CoroutineScope overload, for callers without a scope
        // receiver.
        networkCall()
    } catch (e: CancellationException) {
        Logger.d("cancelled $e")
        logException(e)
        DataOrError(jobCancellationException = e)
    } catch (e: Exception) {
        Logger.d("other $e")
        logException(e)
        DataOrError(exception = e)
    }

/** Same as the CoroutineScope overload, with the scope passed as the first argument. */
@JvmName("fetchNetworkResourceIn")
suspend fun <T> fetchNetworkResource(scope: CoroutineScope, block: suspend () -> DataOrError<T>): DataOrError<T> =
    scope.fetchNetworkResource(block)

/**
 * The older app's AndroidViewModel form: gives the same LiveData as fetchNetworkResourceLiveData.
 * Inside a coroutine the CoroutineScope overload is nearer and is the one called.
 */
fun <T> AndroidViewModel.fetchNetworkResource(block: suspend () -> DataOrError<T>): LiveData<Resource<DataOrError<T>>> =
    fetchNetworkResourceLiveData(block)

/** Same as the AndroidViewModel extension, with the view model passed as the first argument. */
@JvmName("fetchNetworkResourceFor")
fun <T> fetchNetworkResource(viewModel: AndroidViewModel, block: suspend () -> DataOrError<T>): LiveData<Resource<DataOrError<T>>> =
    viewModel.fetchNetworkResourceLiveData(block)

/** Same as the ViewModel extension, with the view model passed as the first argument. */
@JvmName("fetchNetworkResourceLiveDataFor")
fun <T> fetchNetworkResourceLiveData(viewModel: ViewModel, block: suspend () -> DataOrError<T>): LiveData<Resource<DataOrError<T>>> =
    viewModel.fetchNetworkResourceLiveData(block)

/** Converts a Response into a DataOrError. */
@Suppress("BlockingMethodInNonBlockingContext")
fun <T : ApiResponseBody> Response<ApiResponse<T>>.toDataOrError(): DataOrError<T> =
    printResponseType(this).let {
        // printResponseType runs first, and let discards its Unit result. On success, data is the
        // ApiResponse's body field, or null when Retrofit's body() is null; for example, a 200
        // whose body() is null gives DataOrError(data = null, statusCode = 200).
        if (isSuccessful) DataOrError(data = body()?.body, statusCode = code())
        else {
            var serverError: FantasyApiError? = null

            try {
                // Reading consumes the error body, so it is read only here and the resulting
                // string is handed to the parser.
                val errorString = errorBody()?.string()

                serverError = parseFantasyApiError(errorString)

                // The breadcrumb carries the parsed error only when parsing succeeds; otherwise
                // the catch logs the status code alone. A 500 with unparseable text yields
                // DataOrError(statusCode = 500) and the breadcrumb "statusCode: 500 -> n/a".
                logFantasyApiException(statusCode = code(), serverError)

                DataOrError(statusCode = code(), fantasyApiError = serverError)

            } catch (e: Exception) {
                logFantasyApiException(statusCode = code())

                DataOrError(statusCode = code())
            }
        }
    }

/** Converts a Response into a DataOrError and filter body. */
@Suppress("BlockingMethodInNonBlockingContext")
fun <T : ApiResponseBody, R> Response<ApiResponse<T>>.toDataOrError(
    filter: (T?) -> R,
): DataOrError<R> =
    printResponseType(this).let {
        // The filter runs only for successful responses and sits outside the try. An exception it
        // throws is therefore not turned into a DataOrError here and reaches the caller.
        if (isSuccessful) DataOrError(data = filter.invoke(body()?.body), statusCode = code())
        else {
            var serverError: FantasyApiError? = null

            try {
                val errorString = errorBody()?.string()

                serverError = parseFantasyApiError(errorString)

                logFantasyApiException(statusCode = code(), serverError)

                DataOrError(statusCode = code(), fantasyApiError = serverError)
            } catch (e: Exception) {
                logFantasyApiException(statusCode = code())

                DataOrError(statusCode = code())
            }
        }
    }

/** Converts a Response into a DataOrError and filter body. */
fun <T : ApiResponseBody, R> Response<ApiResponse<T>>.toDataOrError(
    prefs: FantasySharedPref,
    filter: (T?, FantasySharedPref) -> R,
): DataOrError<R> =
    printResponseType(this).let {
        // prefs goes to the filter unchanged along with the nullable body. The failure path
        // ignores both and matches the single-argument converter.
        if (isSuccessful) DataOrError(data = filter.invoke(body()?.body, prefs), statusCode = code())
        else {
            var serverError: FantasyApiError? = null

            try {
                val errorString = errorBody()?.string()

                serverError = parseFantasyApiError(errorString)

                logFantasyApiException(statusCode = code(), serverError)

                DataOrError(statusCode = code(), fantasyApiError = serverError)
            } catch (e: Exception) {
                logFantasyApiException(statusCode = code())

                DataOrError(statusCode = code())
            }
        }
    }

/** Converts a Response into a DataOrError; the same as [Response.toDataOrError]. */
@JvmName("responseToDataOrError")
fun <T : ApiResponseBody> toDataOrError(response: Response<ApiResponse<T>>): DataOrError<T> =
    response.toDataOrError()

/** Converts a Response into a DataOrError and filter body. */
@JvmName("responseToDataOrError")
fun <T : ApiResponseBody, R> toDataOrError(
    response: Response<ApiResponse<T>>,
    filter: (T?) -> R,
): DataOrError<R> = response.toDataOrError(filter)

/** Converts a Response into a DataOrError and filter body. */
@JvmName("responseToDataOrError")
fun <T : ApiResponseBody, R> toDataOrError(
    response: Response<ApiResponse<T>>,
    prefs: FantasySharedPref,
    filter: (T?, FantasySharedPref) -> R,
): DataOrError<R> = response.toDataOrError(prefs, filter)
