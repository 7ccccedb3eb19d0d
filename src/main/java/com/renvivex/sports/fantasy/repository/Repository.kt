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

class Repository {

    companion object {

        /**
         * A null string reaches Moshi as an empty string. Lenient mode accepts loosely formed
         * JSON.
         */
        fun parseFantasyApiError(errorString: String?): FantasyApiError? {
            return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build().adapter(FantasyApiError::class.java).lenient().fromJson(errorString
                    ?: "")
        }

        fun parseFantasyApiError(errorBody: ResponseBody?): FantasyApiError? {
            // Reading the body consumes it, so it cannot be read again afterwards.
            return parseFantasyApiError(errorBody?.string())
        }

        fun logFantasyApiException(statusCode: Int, fantasyApiError: FantasyApiError? = null) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // This log comes before the exception is recorded, so it is attached to that non-fatal
            // report.
            crashlytics.log("statusCode: $statusCode -> ${fantasyApiError ?: "n/a"}")
            // Only the status code goes into the exception message.
            crashlytics.recordException(FantasyApiException("statusCode: $statusCode"))
        }

        fun logException(t: Throwable) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(t)
        }

        fun <T : ApiResponseBody> printResponseType(it: Response<ApiResponse<T>>) {
        }
    }

}
