/*
 * Runs the sign-in flow and exposes its result. Writing a `LoginRequest` to `loginRequest` makes
 * `loginLD` run `doLogin` through `fetchNetworkResourceLiveData`, and writing null makes it emit a
 * reset resource instead. `doLogin` calls the repository login, turns invalid user or password
 * errors into a localized message and throws on any other error. It then stores the user's details
 * and cookie, refreshes user teams (a failure aborts the login) and MyScores (a failure is only
 * logged), and finally queues the tracking workers. `canLogin` is a separate flow that only holds
 * the login button's enabled state.
 */
package com.renvivex.sports.fantasy.ui.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.FantasyException
import com.renvivex.sports.fantasy.data.login.LoginBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LoginRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResourceLiveData
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository
import com.renvivex.sports.fantasy.util.FantasyUtils
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker
import com.renvivex.sports.fantasy.worker.FMSUpdateWorker
import com.urbanairship.UAirship

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Application is taken both for the `AndroidViewModel` base and as `app`, which is used to get
 * the `WorkManager` instance.
 */
class LoginViewModel @Inject constructor(
    val app: Application,
    private val fantasySharedPref: FantasySharedPref,
    private val fantasyRepo: FantasyRepository,
    private val lobbyRepo: LobbyRepository
) : AndroidViewModel(app) {

    /**
     * Every non-null value starts a new login, and null (from `clearLoginLD`) resets `loginLD`.
     */
    val loginRequest: MutableLiveData<LoginRequest> = MutableLiveData()
    /**
     * `switchMap` drops the previous inner source when a new request arrives, so observers only
     * see the result of the latest request.
     */
    val loginLD: LiveData<Resource<DataOrError<Boolean>>> = loginRequest.switchMap { value ->
        if (value == null) {
            // A null request gives a fresh LiveData that already holds `Reset`, so observers can
            // clear the previous outcome.
            MutableLiveData(Resource.Reset())
        } else {
            fetchNetworkResourceLiveData(this) { doLogin(value) }
        }
    }

    /**
     * Starts false, so the button stays disabled until the UI reports valid input through
     * `updateLoginButtonEnabledState`.
     */
    private val _canLogin = MutableStateFlow(false)
    val canLogin: StateFlow<Boolean> = _canLogin

    fun clearLoginLD() {
        // LiveData's `value` setter must be called on the main thread.
        loginRequest.value = null
    }

    fun updateLoginButtonEnabledState(canLogin: Boolean) {
        _canLogin.value = canLogin
    }

    /**
     * Does the whole login process.
     */
    private suspend fun doLogin(loginRequest: LoginRequest): DataOrError<Boolean> {
        val application = getApplication<FantasyApp>()
        val appContext = application.applicationContext

        // Only the two known error types get the localized message. For example, any other API
        // error type skips the `when` and is thrown with the server's `errorMessage` by the check
        // below.
        val result = fantasyRepo.login(loginRequest)
        if (result.hasFantasyApiError()) {
            when (result.firstFantasyApiErrorType) {
                ERROR_INVALID_USER, ERROR_INVALID_LOGIN -> {
                    throw FantasyException(appContext.getString(R.string.login_incorrect_user_or_password))
                }
            }
        }
        if (result.hasError()) {
            throw FantasyException(result.errorMessage)
        }
        // A response with no error but also no body still fails the login rather than saving empty
        // credentials.
        val loginInfo = result.data ?: throw FantasyException("Unable to Login. Server returned empty response.")
        // Runs before the team and score refreshes, so the stored token and cookie are already in
        // place when those requests are made.
        saveLogin(loginInfo)

        // Load User Teams
        val userTeamsRes = lobbyRepo.refreshUserTeams(true)
        // Throwing here fails the login even though `saveLogin` has already written the
        // credentials.
        if (userTeamsRes.hasError()) {
            throw FantasyException(userTeamsRes.errorMessage)
        }

        // Load MyScores info
        // NOTE: Do not consider this a "normal" error, so don't let login fail if it fails.
        val myScoresRes = lobbyRepo.refreshMyScores()
        if (myScoresRes.hasError()) {
            Logger.d("@#@ - myscores error isSuccesful: ${myScoresRes.isSuccessful()} bodyerrors: ${myScoresRes.hasApiResponseBodyErrors()} bodyexception: ${myScoresRes.hasApiResponseBodyExceptions()} exceptions: ${myScoresRes.hasException()}")
            Logger.d("@#@ - login - failed to fetch user's MyScores - reason: ${myScoresRes.errorMessage}")
        }

        // Reached only when login and the user-team refresh both succeeded, whatever the MyScores
        // result was.
        updateTrackingInfo()

        // Success
        return DataOrError(true, statusCode = HttpURLConnection.HTTP_OK)
    }

    /**
     * Pulls the user details, access token, privacy id and the "pid" live scoring cookie out of the
     * login response and stores them.
     */
    private fun saveLogin(loginBody: LoginBody) {
        // The value of the first cookie whose id is "pid", or an empty string when there are no
        // cookies or no cookie has that id.
        val pid = loginBody.cookies?.find { "pid" == it.id }?.value
            ?: ""

        Logger.d(loginBody.user_data.toString())
        // Missing fields are stored as empty strings, while the privacy id and birthdate stay
        // null.
        val accessToken = loginBody.accessToken ?: ""
        val firstName = loginBody.user_data?.firstname ?: ""
        val lastName = loginBody.user_data?.lastname ?: ""
        val userEmail = loginBody.user_data?.email ?: ""
        val user_id = loginBody.user_data?.user_id ?: ""
        val screenName = loginBody.user_data?.screen_name ?: ""
        val mi_id = loginBody.user_data?.mi_id ?: ""
        val privacyId = loginBody.privacy?.id

        saveUserDetailsAndCookieAndEnablePushNotifications(
            accessToken,
            firstName,
            lastName,
            userEmail,
            user_id,
            screenName,
            mi_id,
            pid,
            privacyId,
            loginBody.user_data?.birthdate
        )
    }

    /**
     * Writes every field to `fantasySharedPref`, then applies privacy and notification settings
     * that are read from those same prefs. For that reason the writes must come first.
     */
    fun saveUserDetailsAndCookieAndEnablePushNotifications(
        accessToken: String, firstName: String, lastName: String, userEmail: String, userId: String, screenName: String,
        miId: String, pid: String?, privacyId: String?, birthdate: String?
    ) {
        val application = getApplication<FantasyApp>()
        val appContext = application.applicationContext

        fantasySharedPref.accessToken = accessToken
        fantasySharedPref.prefUserDetailsFirstName = firstName
        fantasySharedPref.prefUserDetailsLastName = lastName
        fantasySharedPref.prefUserDetailsEmail = userEmail
        fantasySharedPref.prefUserDetailsUserId = userId
        fantasySharedPref.prefUserDetailsScreenName = screenName
        fantasySharedPref.prefUserDetailsMiid = miId
        fantasySharedPref.userBirthDate = birthdate

        fantasySharedPref.prefPrivacyId = privacyId
        // Called only after the privacy id and birthdate are written, so it gets the prefs with
        // this login's values.
        PrivacyUtil.updatePrivacyProfile(fantasySharedPref)

        fantasySharedPref.liveScoringCookie = pid

        // Add webview cookie so that webview has access too
        FantasyUtils.setWebViewCookie(appContext, pid)

        // Add logger for Urban Airship push notifications debugging
        val deviceID: String? = UAirship.shared().channel.id
        Logger.d("Device ID for UA is: $deviceID")

        // The age check relies on the `userBirthDate` stored above. Push notifications are enabled
        // only for users not under 18, while `updateNotificationPrivacy` runs in every case.
        if (!PrivacyUtil.isUserUnder18(fantasySharedPref)) {
            FantasyUtils.enablePushNotifications(true)
        }
        PrivacyUtil.updateNotificationPrivacy(fantasySharedPref)
    }

    private fun updateTrackingInfo() {
        // Add in tracking info - do this through WorkManager so we don't block login.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(FMSUpdateWorker::class.java))
        // The two one-time workers are queued independently, and nothing waits for either of them
        // to finish.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(AudienceManagerUpdateWorker::class.java))
    }

    companion object {
        /**
         * Compared against `firstFantasyApiErrorType` in `doLogin`.
         */
        private const val ERROR_INVALID_LOGIN = "invalid_login"
        private const val ERROR_INVALID_USER = "invalid_user"
    }

}
