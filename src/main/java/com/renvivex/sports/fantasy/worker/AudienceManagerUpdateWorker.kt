/*
 * WorkManager job that syncs a user identifier with Adobe Identity under the "UREG" type. If the
 * input data carries a non-empty id, it syncs that id with the given login state and stops.
 * Otherwise it syncs the id stored in preferences as authenticated, if there is one, then fetches
 * the Experience Cloud ID and saves it to preferences. createInputData builds the input this
 * worker reads.
 */
package com.renvivex.sports.fantasy.worker

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.VisitorID
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.util.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class AudienceManagerUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val pref: FantasySharedPref
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        Logger.d("@Worker - AudienceManagerUpdateWorker.doWork")

        val miid = inputData.getString(EXTRA_MIID)

        if (!miid.isNullOrEmpty()) {
            // A missing flag defaults to true, which means authenticated.
            val isLoggedIn = inputData.getBoolean(EXTRA_IS_LOGGED_IN, true)
            doVisitorSync(miid, isLoggedIn)
            return Result.success()
        }

        pref.prefUserDetailsMiid?.takeIf { it.isNotEmpty() }?.let { doVisitorSync(it, true) }

        // The callback is asynchronous, so the ID may be stored after doWork has already returned
        // success.
        Identity.getExperienceCloudId { pref.adobeMarketingCloudId = it }

        return Result.success()
    }

    private fun doVisitorSync(miid: String, isLoggedIn: Boolean) {
        Logger.d("UREG: %s", miid)
        Identity.syncIdentifier(
            "UREG",
            miid,
            if (isLoggedIn) VisitorID.AuthenticationState.AUTHENTICATED else VisitorID.AuthenticationState.LOGGED_OUT
        )
    }

    companion object {

        private const val EXTRA_MIID = "AudienceManagerUpdateService.mi_id"
        private const val EXTRA_IS_LOGGED_IN = "AudienceManagerUpdateService.is_logged_in"

        /**
         * A null miId is stored as absent, which sends doWork down the preference fallback path.
         */
        fun createInputData(miId: String?, isLoggedIn: Boolean): Data {
            return Data.Builder()
                .putString(EXTRA_MIID, miId)
                .putBoolean(EXTRA_IS_LOGGED_IN, isLoggedIn)
                .build()
        }
    }
}
