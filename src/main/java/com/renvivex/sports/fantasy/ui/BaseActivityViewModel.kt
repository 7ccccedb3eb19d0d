/*
 * Handles login and the syncing of the user's fantasy teams for an activity. Requests set on
 * MutableLiveData triggers are mapped through switchMap into fetchNetworkResource calls, and
 * observers get each outcome as a Resource. On creation it injects its dependencies, refetches
 * user details or privacy data in the background when they are missing, and loads the advertising
 * id. A login stores the token, user details and cookie in two preference stores, schedules
 * AudienceManagerUpdateWorker, then fetches and saves the teams. Saving teams tries to fill in
 * missing team ids, caches the list, picks a default league if the current one is gone, and
 * schedules a chat message count update.
 */
package com.renvivex.sports.fantasy.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.FantasyApiException
import com.renvivex.sports.fantasy.data.FantasyException
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartnerBody
import com.renvivex.sports.fantasy.data.login.LoginBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.repository.ChatClientV2
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DynamicMenuRepository
import com.renvivex.sports.fantasy.repository.DynamicMenuRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.GamblingPartnerRequest
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.LoginRequest
import com.renvivex.sports.fantasy.repository.PrivacyDataRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UnsetChatTagsRequest
import com.renvivex.sports.fantasy.repository.UserDetailsRequest
import com.renvivex.sports.fantasy.repository.UserTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeLoginEvent
import com.renvivex.sports.fantasy.util.AccountUtils
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker
import com.renvivex.sports.fantasy.worker.UpdateChatMessageCountWorker
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.Logger
import com.urbanairship.UAirship
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 *  View model that logs in and saves user teams.
 */
class BaseActivityViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Set by the inject call in the first init block. The switchMap lambdas below read the
     * repositories only when a request value arrives, so declaring them before injection is
     * harmless.
     */
    @Inject
    lateinit var repo: FantasyRepository

    @Inject
    lateinit var dynamicMenuRepo: DynamicMenuRepository

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref
    @Inject
    lateinit var chatClientV2:    ChatClientV2
    // What the current app keeps no copy of: the privacy JWT, the teams list's last update, the
    // sport order and the push settings dialog flag.
    private val olderPref = com.renvivex.sports.fantasy.util.FantasySharedPref(app)

    /**
     * Setting a LoginRequest runs doLogin, and setting null resets loginLD to Resource.Reset
     * without any network call.
     */
    val loginRequest = MutableLiveData<LoginRequest>()
    /**
     * switchMap stops observing the previous source, so once a new request value is set, the
     * result of an earlier request that is still running is no longer delivered.
     */
    val loginLD: LiveData<Resource<DataOrError<Boolean>>> = loginRequest.switchMap {
        if (it == null) MutableLiveData<Resource<DataOrError<Boolean>>>(Resource.Reset())
        else fetchNetworkResource { doLogin(it) }
    }

    val userTeamsRequest = MutableLiveData<UserTeamsRequest>()
    val userTeamsLD: LiveData<Resource<DataOrError<Boolean>>> = userTeamsRequest.switchMap {
        if (it == null) MutableLiveData<Resource<DataOrError<Boolean>>>(Resource.Reset())
        else fetchNetworkResource {
            // A failure passes on its exception, API error and status code with null data. A
            // success yields whether saveUserTeams stored anything, so an unchanged body gives
            // data false with HTTP_OK.
            val response = repo.getUserTeams(it)
            if (!response.isSuccessful()) {
                DataOrError<Boolean>(
                    null,
                    response.exception,
                    response.fantasyApiError,
                    response.statusCode
                )
            } else {
                DataOrError<Boolean>(
                    saveUserTeams(response.data),
                    null,
                    null,
                    HttpURLConnection.HTTP_OK
                )
            }
        }
    }

    /**
     * Private and exposed through getDynamicMenuRequest. Unlike the other triggers, it has no
     * reset branch, and each value goes straight to getDynamicMenu.
     */
    private val dynamicMenuRequest = MutableLiveData<DynamicMenuRequest?>()
    val dynamicMenuLD = dynamicMenuRequest.switchMap {
        fetchNetworkResource {
            dynamicMenuRepo.getDynamicMenu(it!!)
        }
    }
    fun getDynamicMenuRequest() = dynamicMenuRequest

    val gamblingPartnerRequest = MutableLiveData<GamblingPartnerRequest>()
    val gamblingPartnerLD: LiveData<Resource<DataOrError<GamblingPartnerBody>>> = gamblingPartnerRequest.switchMap {
        if (it == null)
            MutableLiveData<Resource<DataOrError<GamblingPartnerBody>>>(Resource.Reset())
        else
            fetchNetworkResource { repo.getGamblingPartner(it) }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so injection happens
     * here before the preference checks. The later init block runs only once _advertisingId
     * exists.
     */
    init {
        FantasyApp.from(app).appComponent.inject(this)
        // requestMiId stores an empty string, not null, for a missing mi_id, so after one
        // successful fetch this check is false on later creations.
        if (fantasySharedPref.isUserLoggedIn && fantasySharedPref.prefUserDetailsMiid == null) {
            requestMiId()
        }
        // Runs when either the id in the current prefs or the JWT in olderPref is null. Both are
        // written from a nullable token, so a response without a token makes this fetch repeat on
        // the next creation.
        if (fantasySharedPref.isUserLoggedIn && (fantasySharedPref.prefPrivacyId ==null || olderPref.prefPrivacyJWT == null)){
            requestPrivacyData()
        }
    }

    private fun requestMiId() {
        viewModelScope.launch(Dispatchers.IO) {
            val request = UserDetailsRequest()
            val response = repo.getUserDetails(request)
            val data = response.data
            // Unsuccessful or empty responses are ignored and leave every pref unchanged. Each
            // missing user field is stored as an empty string.
            if (response.isSuccessful() && data != null && data.hasResponse()) {
                val userData = data.user_data
                fantasySharedPref.prefUserDetailsEmail = userData?.email ?: ""
                fantasySharedPref.prefUserDetailsUserId = userData?.user_id ?: ""
                fantasySharedPref.prefUserDetailsScreenName = userData?.screen_name ?: ""
                fantasySharedPref.prefUserDetailsMiid = userData?.mi_id ?: ""
            }
        }
    }

    private fun requestPrivacyData() {
        viewModelScope.launch(Dispatchers.IO) {
            val request = PrivacyDataRequest()
            val response = repo.getPrivacyData()
            val data = response.data
            if (response.isSuccessful() && data != null && data.hasResponse()) {
                val token = data.privacy_token
                fantasySharedPref.prefPrivacyId = token?.id
                olderPref.prefPrivacyJWT = token?.jwt
                PrivacyUtil.updatePrivacyProfile(fantasySharedPref)
            }
        }
    }

    /**
     * Performs a login with the given credentials.
     */
    private suspend fun doLogin(loginRequest: LoginRequest): DataOrError<Boolean> {
        val context = getApplication<FantasyApp>().applicationContext
        // Errors are thrown as FantasyException carrying the server's message rather than returned
        // inside a DataOrError.
        val loginResponse = repo.login(loginRequest)
        if (loginResponse.hasError()) {
            throw FantasyException(loginResponse.errorMessage)
        }

        if (loginResponse.data == null) {
            throw FantasyException("Unable to Login. Server returned empty response.")

        }
        saveLogin(loginResponse.data!!)
        // The push channel id is read after the login is saved and is sent with the teams request.
        val channelId = UAirship.shared().getChannel().getId()

        val userTeamsResponse = repo.getUserTeams(UserTeamsRequest(channelId))
        if (userTeamsResponse.hasError())
            throw FantasyException(userTeamsResponse.errorMessage)

        // Null team data does not fail the login; no teams are saved and the login is still
        // reported as successful. This is the only call that passes true for the push settings
        // dialog flag.
        userTeamsResponse.data?.let {
            saveUserTeams(it, true)
        }
        // Posted as sticky, so a subscriber that registers after the login still receives the
        // event.
        EventBus.getDefault().postSticky(LeagueHomeLoginEvent())
        return DataOrError(true /* login successful bool */, null, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Saves the user login details to repo.
     */
    private fun saveLogin(loginBody: LoginBody) {
        val context = getApplication<FantasyApp>().applicationContext

        // Only the first cookie whose id is "pid" is used. With no such cookie, or a null list,
        // pid stays an empty string, which is then stored and set on the web view.
        var pid = ""
        for (cookie in loginBody.cookies ?: emptyList()) {
            if ("pid" == cookie.id) {
                pid = cookie.value ?: ""
                break
            }
        }
        val accessToken: String = loginBody.accessToken ?: ""
        val userData =  loginBody.user_data
        val privacyToken =  loginBody.privacy
        saveUserDetailsAndCookieAndEnablePushNotifications(
            accessToken,
            userData?.email ?: "",
            userData?.user_id ?: "",
            userData?.screen_name ?: "",
            userData?.mi_id ?: "",
            pid,
            privacyToken?.id,
            privacyToken?.jwt
        )

        // perform call to api to add user data to AM
        val workData = AudienceManagerUpdateWorker.createInputData(userData?.mi_id ?: "", true)
        // The work is handed to WorkManager, so it runs independently of viewModelScope and is not
        // cancelled when this view model is cleared.
        val amUpdateRequest = OneTimeWorkRequest.Builder(AudienceManagerUpdateWorker::class.java)
            .setInputData(workData)
            .build()
        WorkManager.getInstance(context).enqueue(amUpdateRequest)
    }

    /**
     * Sets the personalized user details to repo.
     */
    fun saveUserDetailsAndCookieAndEnablePushNotifications(accessToken: String, userEmail: String, userId: String, screenName: String, miId: String, pid: String?, privacyId: String?, privacyJwt: String?){
        // The privacy id goes to fantasySharedPref while the JWT goes to olderPref, the same split
        // that requestPrivacyData uses.
        val context = getApplication<FantasyApp>().applicationContext
        fantasySharedPref.accessToken = accessToken
        fantasySharedPref.prefUserDetailsEmail = userEmail
        fantasySharedPref.prefUserDetailsUserId = userId
        fantasySharedPref.prefUserDetailsScreenName = screenName
        fantasySharedPref.prefUserDetailsMiid = miId
        fantasySharedPref.prefPrivacyId = privacyId
        olderPref.prefPrivacyJWT = privacyJwt
        PrivacyUtil.updatePrivacyProfile(fantasySharedPref)

        // set up share and save cookie
        fantasySharedPref.liveScoringCookie = pid
        // add cookie to web view global store
        ActivityUtils.setWebViewCookie(context!!, pid)
        Logger.d("Device ID for UA is: %s", UAirship.shared().getChannel().getId())
        //Tell UA we will be in touch with the user
        AccountUtils.enablePushNotifications(context, true)

    }

    /**
     * Saves the given user teams to the local db. Does nothing if teams lists are the same.
     */
    private suspend fun saveUserTeams(
        userTeamsBody: UserTeamsBody?,
        showPushSettingsDialog: Boolean = false
    ): Boolean {
        // Returns false, writing nothing and enqueuing no worker, when the body is null, when
        // either field is null or "0", or when last_updated equals the stored value. For example,
        // a stored value of "42" and an incoming "42" means no change.
        val context = getApplication<FantasyApp>().applicationContext
        // If there are no teams or they are the same as already saved ones, return false.
        if (userTeamsBody == null ||
            userTeamsBody.last_updated == olderPref.userFantasyTeamsLastUpdate ||
            userTeamsBody.last_updated == null || userTeamsBody.checksum == null ||
            userTeamsBody.last_updated == "0" || userTeamsBody.checksum == "0"
        ) {
            return false
        }

        // Stored before the teams are processed, so a later body with the same last_updated is
        // skipped even if this run does not finish.
        olderPref.userFantasyTeamsLastUpdate = userTeamsBody.last_updated;
        // Copied into a mutable list so entries can be replaced by index below. A null
        // fantasy_teams leaves this null, and null is what gets cached.
        val userFantasyTeams = userTeamsBody.fantasy_teams?.toMutableList()
        Logger.d(userFantasyTeams)

        // Remove teams of unsupported sports or leagues
        FantasyDataUtils.filterOutUnsupportedLeagues(userFantasyTeams)

        // Record a non-fatal exception in Crashlytics that indicates which league is missing team_id
        userFantasyTeams?.forEachIndexed { i, it ->
            if (it.team_id == "n/a") {
                // Only active teams are looked up. Pending or expired teams keep "n/a".
                if (!it.isPending && !it.isExpired) { // ignore pending/expired teams with no team_id

                    val e = FantasyApiException(
                        "[missing team_id] - team sport: ${it.sport} leag" +
                            "ueId: ${it.league_id} teamId: ${it.team_id}"
                    )
                    FirebaseCrashlytics.getInstance().recordException(e)


                    // Attempt call to league teams to lookup team id

                    val leagueTeamsRequest = LeagueTeamsRequest(it.sport, it.league_id)
                    // A suspending call is allowed here because forEachIndexed is inline, so the
                    // lambda runs inside this suspend function.
                    val response = repo.getLeagueTeams(leagueTeamsRequest)
                    if (!response.hasError() && response.data != null) {
                        // update team_id with response data
                        val leagueTeamsBody = response.data
                        // The first league team with an equal name supplies the id. With no match,
                        // the id stays "n/a".
                        val teamId = leagueTeamsBody?.teams
                            ?.firstOrNull { team ->
                                team.name == it.name
                            }?.id ?: it.team_id // use same team_id if we weren't able to change it
                        // set replaces an element without changing the list's size, so iteration
                        // continues without a ConcurrentModificationException.
                        userFantasyTeams[i] = it.copy(team_id = teamId)
                    } else if ("league_expired" == response.fantasyApiExceptionType) {
                        // A league_expired error marks the team expired = "1". Any other error
                        // leaves the team unchanged.
                        userFantasyTeams[i] = it.copy(expired = "1")
                        Logger.d("*** WARNING *** - UNABLE TO DETERMINE TEAM_ID. SETTING LEAGUE TO EXPIERD. LEAGUE TEAMS INVALID RESPONSE FOR LEAGUE+TEAM:\n$it")
                    }
                }
            }
        }

        // The cache is written even for an empty or null list. The default-league steps below run
        // only when there is at least one team.
        FantasyDataUtils.saveUserFantasyTeamsToCache(fantasySharedPref, userFantasyTeams)

        if (!userFantasyTeams.isNullOrEmpty()) {
            FantasyDataUtils.sortLeagueTeams(
                userFantasyTeams,
                null,
                null,
                olderPref.getDefaultSportOrder()
            )
            // The current league is kept if any team matches both its league id and sport.
            // Otherwise the first team after sorting becomes current; for example, with current
            // league L1 and teams only in L2, the current league becomes L2.
            var isSetDefaultLeague = true

            userFantasyTeams.forEach {
                if (it.league_id == this.fantasySharedPref.currentLeagueId && it.sport == this.fantasySharedPref.currentSport) {
                    // no need to set current default league
                    isSetDefaultLeague = false
                }
            }

            // Set current sport and league to first user team
            val leagueTeam =
                userFantasyTeams.first()
            if (isSetDefaultLeague) {
                fantasySharedPref.currentSport = leagueTeam.sport
                fantasySharedPref.currentLeagueId = leagueTeam.league_id
            }
            // Written only when teams exist: true after a login, false from userTeamsLD.
            olderPref.setShowPushSettingsDialog( showPushSettingsDialog)
        }
        // Enqueued for every changed body, including one whose team list ends up empty.
        WorkManager.getInstance(context)
            .enqueue(OneTimeWorkRequest.from(UpdateChatMessageCountWorker::class.java))
        return true
    }

    /**
     * Unsets the chat tags on the chat client
     */

    fun unsetChatTags(request: UnsetChatTagsRequest) {
        // Runs in the background and returns nothing to the caller, so a failure is not reported
        // back.
        viewModelScope.launch(Dispatchers.IO) {
            chatClientV2.unsetChatTags(request)
        }
    }

    /**
     * Starts as the string "null", not a null value, and keeps it until the background load posts
     * a result.
     */
    private var _advertisingId: MutableLiveData<String>? = MutableLiveData<String>("null")

    init {
        loadAdvertisingId()
    }

    /**
     * Values arrive through postValue, so a call made right after the load may still return the
     * older value until the main thread applies the update.
     */
    fun getAdvertisingId(): String {
        //   Id string, an all-zero string is returned if the user has opted out of ad tracking.
        return _advertisingId?.value ?: "null"
    }

    // Update the advertisingId if a valid id string is returned otherwise set it to "null".
    private fun loadAdvertisingId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // getAdvertisingIdInfo may not be called on the main thread, which is why the
                // block runs on Dispatchers.IO.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplication<FantasyApp>().applicationContext)
                // With ad tracking limited, the fixed literal is posted in place of the device's
                // id. An empty or null id becomes "null".
                val id = if (adInfo.isLimitAdTrackingEnabled) {
                    "00000000-0000-0000-0000-000000000000"
                } else {
                    adInfo.id?.takeIf { it.isNotEmpty() } ?: "null"
                }
                _advertisingId?.postValue(id)
            } catch (e: Exception) {
                // Any exception, such as Play services being unavailable, leaves the id as "null".
                _advertisingId?.postValue("null")
            }
        }
    }
}
