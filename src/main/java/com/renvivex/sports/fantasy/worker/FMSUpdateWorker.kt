/*
 * Asks the FMS proxy for capping identifiers and saves them in FantasySharedPref. doWork checks
 * the stored timestamp and TTL, builds a request from the FMS user id, the advertising id and the
 * ad-tracking flag, and sends it synchronously through a Retrofit service that createService
 * builds. On a successful reply with a body it stores params, uid2, TTL and timestamp. A non-2xx
 * reply, an empty body or an exception ends in failure and leaves the stored values as they were.
 */
package com.renvivex.sports.fantasy.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.util.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Fetches the FMS capping identifiers (the video ad params and the UID2 token) through the FMS
 * proxy and stores them with their TTL. While the stored TTL has not run out, nothing is fetched.
 */
@HiltWorker
class FMSUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val pref: FantasySharedPref
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        Logger.d("@Worker - FMSUpdateWorker.doWork")

        // Taken before the request, so the stored timestamp marks when the fetch began. With
        // fmsTimestamp 1,000,000 and fmsTtl 3600, runs are skipped until now reaches 1,000,000 +
        // 3,600,000 = 4,600,000 ms.
        val now = System.currentTimeMillis()
        // Clearing the timestamp and TTL (debug settings) forces a new fetch.
        if (now < pref.fmsTimestamp + TimeUnit.SECONDS.toMillis(pref.fmsTtl)) {
            // A skipped run still reports success, so WorkManager treats it as done.
            return Result.success()
        }

        val identifiers = HashMap<String, String>()
        // userid is always sent; aaid is added only when a non-empty advertising id is stored.
        identifiers[IDENTIFIER_USER_ID] = pref.getFmsUserId()
        pref.advertisingId?.takeIf { it.isNotEmpty() }?.let { identifiers[IDENTIFIER_ADVERTISING_ID] = it }
        // lat is 1 when limitAdTracking is on and 0 otherwise.
        val requestBody = FMSRequestBody(
            app = FMSRequestApp(),
            device = FMSRequestDevice(lat = if (pref.limitAdTracking) 1 else 0),
            identifiers = identifiers
        )

        return try {
            // execute() blocks this worker thread until the reply arrives. The API key is passed
            // on each call.
            val response = createService().getFMSCappingIdentifier(FMS_API_KEY, requestBody).execute()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                Logger.d("FMS update failed: %s", response.code())
                return Result.failure()
            }
            // A null params or uid2 keeps the value stored before, but a missing ttl is stored as
            // 0, so the next run fetches again.
            body.params?.let { pref.setFmsParams(it) }
            body.uid2?.let { pref.setFmsUid2(it) }
            pref.fmsTtl = body.ttl ?: 0L
            pref.fmsTimestamp = now
            Result.success()
        } catch (e: Exception) {
            // Any exception, network or JSON parsing alike, lands here without touching the stored
            // values.
            Logger.d("FMS update failed: %s", e.message)
            Result.failure()
        }
    }

    private fun createService(): FMSProxyApiService {
        // KotlinJsonAdapterFactory lets Moshi fill FMSResponseBody through Kotlin reflection,
        // leaving absent fields at their null defaults.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        // A new Moshi and Retrofit are built on each run, and the host is chosen from
        // useFMSProxyQA at that moment.
        return Retrofit.Builder()
            .baseUrl(if (pref.useFMSProxyQA()) FMS_PROXY_QA_HOST else FMS_PROXY_HOST)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(FMSProxyApiService::class.java)
    }

    companion object {
        private const val FMS_PROXY_HOST = "https://fms.fantasy.example"
        private const val FMS_PROXY_QA_HOST = "https://fms-qa.fantasy.example"
        private const val FMS_API_KEY = "YOUR_FMS_API_KEY"

        /**
         * These are the keys of the identifiers map sent in the request body.
         */
        private const val IDENTIFIER_USER_ID = "userid"
        private const val IDENTIFIER_ADVERTISING_ID = "aaid"
    }
}
