/*
 * Stores the app's settings in the default SharedPreferences and exposes them as typed properties
 * and getter/setter pairs. Login state, user details, the selected league's sport and id, the
 * privacy id and the fantasy-teams JSON are not read from the raw store here but forwarded to the
 * instance held in `current`; everything else is read and written under the keys in the companion
 * object. Every write goes through edit() then apply(), so it reaches the in-memory map at once
 * and disk in the background. The FMS parameters span several keys, a key set plus one value entry
 * per key, and clearLoginCredentials clears forwarded and raw state together.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Pair
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID

/**
 * Unified shared preferences class.
 */
class FantasySharedPref(context: Context) {
    /**
     * Built from the application context, so this instance keeps no reference to the Activity or
     * other short-lived context that created it.
     */
    val rawSharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /**
     * Kept only so the lazy `current` lookup can reach the application object after construction.
     */
    private val appContext: Context = context.applicationContext

    /**
     * The login, the user's details, his teams and the current league are the current app's: they
     * are read and written there, so a user logged in on either side is logged in on both.
     */
    val current by lazy { FantasyApp.from(appContext).fantasySharedPref }

    companion object {
        /**
         * Only some keys carry this package prefix; the rest are bare names, so a key must be used
         * exactly as spelled here or reads will miss values already stored.
         */
        private const val PREF_BASE = "com.renvivex.sports.fantasy"

        private const val PREF_LOGIN_USER_ID = "$PREF_BASE.pref_login_user_id"
        private const val PREF_ACCESS_TOKEN = "$PREF_BASE.pref_access_token"
        private const val PREF_UNIQUE_USER_ID = "$PREF_BASE.pref_unique_user_id"

        private const val PREF_LIVE_SCORING_COOKIE = "$PREF_BASE.pref_live_scoring_cookie"

        private const val PREF_HOME_PAGE_SPORT = "$PREF_BASE.pref_home_page_sport"

        private const val PREF_CUR_SELECTED_LEAGUE_SPORT = "$PREF_BASE.pref_cur_selected_league_sport"
        private const val PREF_CUR_SELECTED_LEAGUE_ID = "$PREF_BASE.pref_cur_selected_league_id"
        private const val PREF_CUR_SELECTED_LEAGUE_EXPAND = "$PREF_BASE.pref_cur_selected_league_expand"

        private const val PREF_CUR_SELECTED_DUMMY_LEAGUE_SPORT = "$PREF_BASE.pref_cur_selected_dummy_league_sport"
        private const val PREF_CUR_SELECTED_DUMMY_LEAGUE_EXPAND = "$PREF_BASE.pref_cur_selected_dummy_league_expand"

        private const val PREF_DRAFT_ROOM_DRAFT_SOUNDS_ENABLED = "$PREF_BASE.draft_sounds_enabled"
        private const val PREF_DRAFT_ROOM_DRAFT_CHAT_SOUNDS_ENABLED = "$PREF_BASE.draft_chat_sounds_enabled"

        /**
         * This and the next two are format templates with two `%s` slots; each pair of arguments
         * yields a separate stored key.
         */
        private const val PREF_LEAGUE_CHAT_NOTIFICATIONS_ENABLED = "pref_league_chat_notifications_enabled_%s_%s"

        private const val PREF_LEAGUE_CHAT_LAST_UNREAD_MSG_UPDATE = "pref_league_chat_last_unread_msg_update_%s_%s"

        private const val PREF_LEAGUE_CHAT_UNREAD_MESSAGES = "pref_league_chat_unread_messages_%s_%s"

        private const val PREF_USER_DETAILS_EMAIL = "pref_user_details_email"

        private const val PREF_USER_DETAILS_SCREEN_NAME = "pref_user_details_screen_name"

        private const val PREF_USER_DETAILS_USER_ID = "pref_user_details_user_id"

        private const val PREF_USER_DETAILS_MIID = "pref_user_details_miId"
        // Advertising ID
        private const val PREF_ADVERTISING_ID = "pref_advertising_id"

        private const val PREF_LIMIT_AD_TRACKING = "pref_limit_ad_tracking"

        private const val PREF_PREVIOUS_VERSION_CODE = "pref_previous_version_code"

        // Privacy
        private const val PREF_PRIVACY_ID = "pref_privacy_id"
        private const val PREF_PRIVACY_JWT = "pref_privacy_jwt"

        const val PREF_DEBUG_SETTINGS_ENABLED = "pref_debug_settings_enabled"

        const val PREF_DEBUG_SETTINGS_OKHTTP_LOG_LEVEL = "pref_debug_settings_okhttp_log_level"

        const val PREF_DEBUG_SETTINGS_FANTASY_API_HOST = "pref_debug_settings_fantasy_api_host"

        const val PREF_DEBUG_SETTINGS_USE_FMS_PROXY_QA = "pref_debug_settings_use_fms_proxy_qa"

        const val PREF_DEBUG_SETTINGS_USE_UVP_CONFIG_QA_URL = "pref_debug_settings_use_uvp_config_qa_url"

        const val PREF_DEBUG_SETTINGS_UVP_DEBUG_MODE_ENABLED = "pref_debug_settings_uvp_debug_mode_enabled"

        const val PREF_DEBUG_SETTINGS_GAMETRACKER_URL = "pref_debug_settings_gametracker_url"
        const val PREF_DEBUG_SETTINGS_GAMETRACKER_URL_PARAMS = "pref_debug_settings_gametracker_url_params"

        const val PREF_DEBUG_SETTINGS_SPOOF_STATE = "pref_debug_settings_spoof_state"

        const val PREF_DEBUG_SETTINGS_PRIVACY_COUNTRY_CODE = "pref_debug_settings_privacy_country"

        const val PREF_DEBUG_SETTINGS_PRIVACY_REGION_CODE = "pref_debug_settings_privacy_region"

        const val PREF_DEBUG_SETTINGS_AD_UNIT_ID = "pref_debug_settings_ad_unit_id"

        const val PREF_DEBUG_SETTINGS_CLEAR_LIVE_SCORE_COOKIE = "pref_debug_settings_clear_live_score_cookie"

        private const val PREF_DEFAULT_SPORT_ORDER = "pref.default_sport_order"

        private const val PREF_PLAYER_PROFILE_CACHE_TIMESTAMP = "pref_player_profile_cache_timestamp"

        /**
         * Positional template filled with sport, league id and team id, in that order, by the
         * force-refresh methods below.
         */
        private const val PREF_MY_TEAMS_FORCE_REFRESH = "pref_my_teams_force_refresh_%1\$s_%2\$s_%3\$s"

        private const val PREF_USER_FANTASY_TEAMS = "pref_user_fantasy_teams"

        private const val PREF_USER_FANTASY_TEAMS_LAST_UPDATE = "pref_user_fantasy_teams_last_update"

        const val PREF_DEBUG_SETTINGS_GAMETRACKER_URL_IS_HARDCODED = "pref_debug_settings_gametracker_url_is_hardcoded"

        private const val PREF_HAS_MIGRATED_USER_TEAMS_TO_V4 = "pref_has_migrated_user_teams_to_v4"

        private const val PREF_SHOW_PUSH_SETTINGS_DIALOG = "pref_show_push_settings_dialog"

        const val PREF_THEME = "pref_theme"

        // FMS
        const val PREF_FMS_TTL = "pref_fms_ttl"
        const val PREF_FMS_TIMESTAMP = "pref_fms_timestamp"
        const val PREF_FMS_UID2 = "pref_fms_uid2"
        const val PREF_FMS_PARAMS = "pref_fms_fms_params"
        /**
         * Prepended to each FMS parameter name to form that parameter's own value key; the set
         * under PREF_FMS_PARAMS lists which names exist.
         */
        private const val PREF_FMS_PARAMS_VALUE_PREFIX = "pref_fms_params_value_"
        /**
         * Holds the random id created on first call to getFmsUserId; clearLoginCredentials does
         * not remove it, so it outlives logouts.
         */
        const val PREF_FMS_USERID = "pref_fms_userid"
    }

    // Fantasy API
    var accessToken: String?
        get() = current.accessToken
        set(value) {
            current.accessToken = value
        }

    val loginUserId: String?
        get() = current.loginUserId

    /**
     * Derived purely from the token: a null or empty access token counts as logged out, any other
     * string as logged in.
     */
    val isUserLoggedIn: Boolean
        get() = !TextUtils.isEmpty(accessToken)

    val uniqueUserId: String?
        get() = current.uniqueUserId

    var liveScoringCookie: String?
        get() = current.liveScoringCookie
        set(value) {
            current.liveScoringCookie = value
        }

    /**
     * Reads and writes the sport and league id through `current`, but the expand flag stays in the
     * raw store.
     */
    var currentLeagueKey: FantasyLeagueKey
        get() {
            val sport = current.currentSport
            val leagueId = current.currentLeagueId

            return FantasyLeagueKey(sport, leagueId)
        }
        set(value) {
            current.currentSport = value.sport
            current.currentLeagueId = value.leagueId
            // Setting a league through this property always marks it expanded; only the deprecated
            // setCurSelectedLeague can store false.
            rawSharedPrefs.edit()
                    .putBoolean(PREF_CUR_SELECTED_LEAGUE_EXPAND, true)
                    .apply()
        }

    var currentSport: String?
        get() = current.currentSport
        set(value) {
            current.currentSport = value
        }

    var currentLeagueId: String?
        get() = current.currentLeagueId
        set(value) {
            current.currentLeagueId = value
        }

    @Deprecated("")
    fun setCurSelectedLeague(sport: String?, leagueId: String?, expand: Boolean) {
        current.currentSport = sport
        current.currentLeagueId = leagueId
        rawSharedPrefs.edit()
                .putBoolean(PREF_CUR_SELECTED_LEAGUE_EXPAND, expand)
                .apply()
    }

    @Deprecated("")
    fun getCurSelectedLeague(): Pair<Pair<String, String>, Boolean> {
        val sport = current.currentSport
        val id = current.currentLeagueId
        // Defaults to false when the flag was never written or was removed by
        // clearLoginCredentials.
        val expand = rawSharedPrefs.getBoolean(PREF_CUR_SELECTED_LEAGUE_EXPAND, false)

        return Pair.create(Pair.create(sport, id), expand)
    }

    @Deprecated("")
    fun setCurSelectedDummyLeague(sport: String?, expand: Boolean) {
        rawSharedPrefs.edit()
                .putString(PREF_CUR_SELECTED_DUMMY_LEAGUE_SPORT, sport)
                .putBoolean(PREF_CUR_SELECTED_DUMMY_LEAGUE_EXPAND, expand)
                .apply()
    }

    @Deprecated("")
    fun getCurSelectedDummyLeague(): Pair<String, Boolean> {
        val sport = rawSharedPrefs.getString(PREF_CUR_SELECTED_DUMMY_LEAGUE_SPORT, null)
        val expand = rawSharedPrefs.getBoolean(PREF_CUR_SELECTED_DUMMY_LEAGUE_EXPAND, false)

        return Pair.create(sport, expand)
    }

    @Deprecated("")
    fun setHomePageSport(sport: String?) {
        rawSharedPrefs.edit()
                .putString(PREF_HOME_PAGE_SPORT, sport)
                .apply()
    }

    @Deprecated("")
    fun getHomePageSport(): String? {
        // Returns "football" when nothing has been stored, so callers get a non-null sport unless
        // null was stored explicitly.
        return rawSharedPrefs.getString(PREF_HOME_PAGE_SPORT, "football")
    }

    /**
     * The three generic helpers accept any key, so they can reach values that the typed accessors
     * here also use.
     */
    fun getStringPref(prefName: String?): String? {
        return rawSharedPrefs.getString(prefName, null)
    }

    fun setStringPref(prefName: String?, value: String?) {
        rawSharedPrefs.edit()
                .putString(prefName, value)
                .apply()
    }

    fun removeStringPref(prefName: String?) {
        rawSharedPrefs.edit()
                .remove(prefName)
                .apply()
    }

    fun areDraftSoundsEnabled(): Boolean {
        return rawSharedPrefs.getBoolean(PREF_DRAFT_ROOM_DRAFT_SOUNDS_ENABLED, true)
    }

    fun setDraftSoundsEnabled(value: Boolean) {
        rawSharedPrefs.edit()
                .putBoolean(PREF_DRAFT_ROOM_DRAFT_SOUNDS_ENABLED, value)
                .apply()
    }

    fun areDraftChatSoundsEnabled(): Boolean {
        return rawSharedPrefs.getBoolean(PREF_DRAFT_ROOM_DRAFT_CHAT_SOUNDS_ENABLED, true)
    }

    fun setDraftChatSoundsEnabled(value: Boolean) {
        rawSharedPrefs.edit()
                .putBoolean(PREF_DRAFT_ROOM_DRAFT_CHAT_SOUNDS_ENABLED, value)
                .apply()
    }

    /**
     * Clears `current` first, then the FMS parameters with their own apply, then the raw keys
     * listed below in one batch; the advertising id, privacy JWT, FMS uid2 and user id, previous
     * version code and debug settings are not in the list and survive.
     */
    fun clearLoginCredentials() {
        current.clearLoginCredentials()
        // reset FMS params
        setFmsParams(null)

        // Once these keys are removed, the sound getters fall back to true and the league expand
        // flags to false.
        rawSharedPrefs.edit()
                .remove(PREF_LOGIN_USER_ID)
                .remove(PREF_ACCESS_TOKEN)
                .remove(PREF_UNIQUE_USER_ID) // TODO should this really be removed?
                .remove(PREF_LIVE_SCORING_COOKIE)
                .remove(PREF_CUR_SELECTED_LEAGUE_SPORT)
                .remove(PREF_CUR_SELECTED_LEAGUE_ID)
                .remove(PREF_CUR_SELECTED_LEAGUE_EXPAND)
                .remove(PREF_CUR_SELECTED_DUMMY_LEAGUE_SPORT) // TODO should this really be removed?
                .remove(PREF_CUR_SELECTED_DUMMY_LEAGUE_EXPAND) // TODO should this really be removed?
                .remove(PREF_USER_DETAILS_EMAIL)
                .remove(PREF_USER_DETAILS_USER_ID)
                .remove(PREF_USER_DETAILS_SCREEN_NAME)
                .remove(PREF_USER_DETAILS_MIID)
                .remove(PREF_DRAFT_ROOM_DRAFT_SOUNDS_ENABLED) // TODO should this really be removed?
                .remove(PREF_DRAFT_ROOM_DRAFT_CHAT_SOUNDS_ENABLED) // TODO should this really be removed?
                .remove(PREF_USER_FANTASY_TEAMS)
                .remove(PREF_USER_FANTASY_TEAMS_LAST_UPDATE)
                .remove(PREF_FMS_TIMESTAMP)
                .remove(PREF_FMS_TTL)
                .apply()
    }

    var prefUserDetailsEmail: String?
        get() = current.prefUserDetailsEmail
        set(email) {
            current.prefUserDetailsEmail = email
        }

    var prefUserDetailsScreenName: String?
        get() = current.prefUserDetailsScreenName
        set(value) {
            current.prefUserDetailsScreenName = value
        }

    var prefUserDetailsUserId: String?
        get() = current.prefUserDetailsUserId
        set(value) {
            current.prefUserDetailsUserId = value
        }

    var prefUserDetailsMiid: String?
        get() = current.prefUserDetailsMiid
        set(value) {
            current.prefUserDetailsMiid = value
        }

    /**
     * Unlike the privacy id below, the JWT lives in this raw store rather than in `current`.
     */
    var prefPrivacyJWT: String?
        get() = rawSharedPrefs.getString(PREF_PRIVACY_JWT, null)
        set(jwt) {
            rawSharedPrefs.edit()
                    .putString(PREF_PRIVACY_JWT, jwt)
                    .apply()
        }

    var prefPrivacyId: String?
        get() = current.prefPrivacyId
        set(id) {
            current.prefPrivacyId = id
        }

    // Debug Settings
    var debugSettingsGameTracker: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_GAMETRACKER_URL, null)
        set(gameTrackerUrl) {
            rawSharedPrefs.edit()
                    .putString(PREF_DEBUG_SETTINGS_GAMETRACKER_URL, gameTrackerUrl)
                    .apply()
        }

    val debugSettingsGameTrackerUrlIsHardcoded: Boolean
        get() = rawSharedPrefs.getBoolean(PREF_DEBUG_SETTINGS_GAMETRACKER_URL_IS_HARDCODED, false)

    var debugSettingsGameTrackerParams: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_GAMETRACKER_URL_PARAMS, null)
        set(params) {
            rawSharedPrefs.edit()
                    .putString(PREF_DEBUG_SETTINGS_GAMETRACKER_URL_PARAMS, params)
                    .apply()
        }

    fun isDebugSettingsEnabled(): Boolean {
        return rawSharedPrefs.getBoolean(PREF_DEBUG_SETTINGS_ENABLED, false)
    }

    fun setDebugSettingsEnabled(enabled: Boolean) {
        rawSharedPrefs.edit()
                .putBoolean(PREF_DEBUG_SETTINGS_ENABLED, enabled)
                .apply()
    }

    var debugSpoofState: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_SPOOF_STATE, null)
        set(state) {
            rawSharedPrefs.edit()
                    .putString(PREF_DEBUG_SETTINGS_SPOOF_STATE, state)
                    .apply()
        }

    var debugPrivacyCountryCode: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_PRIVACY_COUNTRY_CODE, null)
        set(state) {
            rawSharedPrefs.edit()
                    .putString(PREF_DEBUG_SETTINGS_PRIVACY_COUNTRY_CODE, state)
                    .apply()
        }

    var debugPrivacyRegionCode: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_PRIVACY_REGION_CODE, null)
        set(state) {
            rawSharedPrefs.edit()
                    .putString(PREF_DEBUG_SETTINGS_PRIVACY_REGION_CODE, state)
                    .apply()
        }

    fun useFMSProxyQA(): Boolean {
        return rawSharedPrefs.getBoolean(PREF_DEBUG_SETTINGS_USE_FMS_PROXY_QA, false)
    }

    val isUVPDebugModeEnabled: Boolean
        get() = rawSharedPrefs.getBoolean(PREF_DEBUG_SETTINGS_UVP_DEBUG_MODE_ENABLED, false)

    fun useUVPConfigQAUrl(): Boolean {
        return rawSharedPrefs.getBoolean(PREF_DEBUG_SETTINGS_USE_UVP_CONFIG_QA_URL, false)
    }

    /**
     * Falls back to "HEADERS" when the debug screen never set a level.
     */
    val debugOkHttpLogLevel: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_OKHTTP_LOG_LEVEL, "HEADERS")

    val debugFantasyApiHost: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_FANTASY_API_HOST, null)

    val debugAdUnitId: String?
        get() = rawSharedPrefs.getString(PREF_DEBUG_SETTINGS_AD_UNIT_ID, "")

    /**
     * Stored as one comma-joined string, so a sport name that contains a comma would come back as
     * two entries; for example ["football","baseball"] is stored as "football,baseball".
     */
    fun setDefaultSportOrder(sportOrder: Array<String>) {
        rawSharedPrefs.edit()
                .putString(PREF_DEFAULT_SPORT_ORDER, sportOrder.joinToString(","))
                .apply()
    }

    /**
     * Returns the built-in default order for a missing or empty stored string; otherwise the split
     * pieces in stored order.
     */
    fun getDefaultSportOrder(): Array<String> {
        val sportOrder = rawSharedPrefs.getString(PREF_DEFAULT_SPORT_ORDER, null)

        return if (sportOrder.isNullOrEmpty()) {
            Constants.DEFAULT_SPORT_ORDER
        } else {
            // For a non-empty string, split always yields at least one element, e.g. "hockey"
            // gives ["hockey"].
            val sports = sportOrder.split(",").toTypedArray()
            // We want to make sure we never return an empty array.
            if (sports.isEmpty()) Constants.DEFAULT_SPORT_ORDER else sports
        }
    }

    fun getPreviousVersionCode(): Int {
        return rawSharedPrefs.getInt(PREF_PREVIOUS_VERSION_CODE, 0)
    }

    fun setPreviousVersionCode(previousVersionCode: Int) {
        rawSharedPrefs.edit()
                .putInt(PREF_PREVIOUS_VERSION_CODE, previousVersionCode)
                .apply()
    }

    var advertisingId: String?
        get() = rawSharedPrefs.getString(PREF_ADVERTISING_ID, null)
        set(value) {
            rawSharedPrefs.edit()
                    .putString(PREF_ADVERTISING_ID, value)
                    .apply()
        }

    var limitAdTracking: Boolean
        get() = rawSharedPrefs.getBoolean(PREF_LIMIT_AD_TRACKING, false)
        set(value) {
            rawSharedPrefs.edit()
                    .putBoolean(PREF_LIMIT_AD_TRACKING, value)
                    .apply()
        }

    /**
     * Stores the time in whole seconds, not milliseconds: 5,500 ms becomes 5. Readers of
     * getPlayerProfileCacheTimestamp must compare in seconds, and 0 means it was never forced.
     */
    fun forceRefreshPlayerProfileCache() {
        rawSharedPrefs.edit()
                .putLong(PREF_PLAYER_PROFILE_CACHE_TIMESTAMP, System.currentTimeMillis() / 1000)
                .apply()
    }

    fun getPlayerProfileCacheTimestamp(): Long {
        return rawSharedPrefs.getLong(PREF_PLAYER_PROFILE_CACHE_TIMESTAMP, 0)
    }

    /**
     * Only reads the flag and leaves it set; callers clear it with clearForceMyTeamsRefresh once
     * the refresh is handled.
     */
    fun forceMyTeamsRefresh(sport: String?, leagueId: String?, teamId: String?): Boolean {
        // Locale.ENGLISH keeps the generated key identical regardless of device locale. For
        // example, "nfl", "123", "4" gives "pref_my_teams_force_refresh_nfl_123_4"; null arguments
        // are formatted as the text "null".
        val key: String = String.format(Locale.ENGLISH, PREF_MY_TEAMS_FORCE_REFRESH, sport, leagueId, teamId)
        return rawSharedPrefs.getBoolean(key, false)
    }

    /**
     * Builds the same key as forceMyTeamsRefresh, so the three arguments must match exactly for
     * the flag to be found later.
     */
    fun setForceMyTeamsRefresh(sport: String?, leagueId: String?, teamId: String?) {
        val key: String = String.format(Locale.ENGLISH, PREF_MY_TEAMS_FORCE_REFRESH, sport, leagueId, teamId)
        rawSharedPrefs.edit()
                .putBoolean(key, true)
                .apply()
    }

    /**
     * Removes the key instead of writing false; a missing key already reads as false.
     */
    fun clearForceMyTeamsRefresh(sport: String?, leagueId: String?, teamId: String?) {
        val key: String = String.format(Locale.ENGLISH, PREF_MY_TEAMS_FORCE_REFRESH, sport, leagueId, teamId)
        rawSharedPrefs.edit()
                .remove(key)
                .apply()
    }

    var userFantasyTeamsJson: String?
        get() = current.userFantasyTeamsJson
        set(json) {
            current.userFantasyTeamsJson = json
        }

    var userFantasyTeamsLastUpdate: String?
        get() = rawSharedPrefs.getString(PREF_USER_FANTASY_TEAMS_LAST_UPDATE, null)
        set(lastUpdate) {
            rawSharedPrefs.edit()
                    .putString(PREF_USER_FANTASY_TEAMS_LAST_UPDATE, lastUpdate)
                    .apply()
        }

    fun setHasMigratedUserTeamToV4(hasMigrated: Boolean) {
        rawSharedPrefs.edit()
                .putBoolean(PREF_HAS_MIGRATED_USER_TEAMS_TO_V4, hasMigrated)
                .apply()
    }

    fun hasMigratedUserTeamsToV4(): Boolean {
        return rawSharedPrefs.getBoolean(PREF_HAS_MIGRATED_USER_TEAMS_TO_V4, false)
    }

    fun setShowPushSettingsDialog(shouldShow: Boolean) {
        rawSharedPrefs.edit()
                .putBoolean(PREF_SHOW_PUSH_SETTINGS_DIALOG, shouldShow)
                .apply()
    }

    fun showPushSettingsDialog(): Boolean {
        return rawSharedPrefs.getBoolean(PREF_SHOW_PUSH_SETTINGS_DIALOG, false)
    }

    /**
     * When no theme is stored, the value of the pref_theme_auto string resource is returned, so
     * the result depends on the passed context's resources.
     */
    fun getTheme(context: Context): String? {
        return rawSharedPrefs.getString(PREF_THEME, context.getString(R.string.pref_theme_auto))
    }

    // FMS

    var fmsTtl: Long
        get() = rawSharedPrefs.getLong(PREF_FMS_TTL, 0)
        set(value) {
            rawSharedPrefs.edit()
                    .putLong(PREF_FMS_TTL, value)
                    .apply()
        }

    var fmsTimestamp: Long
        get() = rawSharedPrefs.getLong(PREF_FMS_TIMESTAMP, 0)
        set(value) {
            rawSharedPrefs.edit()
                    .putLong(PREF_FMS_TIMESTAMP, value)
                    .apply()
        }

    var fmsUid2: String?
        get() = rawSharedPrefs.getString(PREF_FMS_UID2, null)
        set(value) {
            rawSharedPrefs.edit()
                    .putString(PREF_FMS_UID2, value)
                    .apply()
        }

    /**
     * Replaces the whole parameter set rather than merging. With stored names {a, b} and a new map
     * {a}, the value entry for b is deleted and only a remains.
     */
    fun setFmsParams(params: Map<String, String?>?) {
        val editor = rawSharedPrefs.edit()

        // remove previously stored fms param values
        val existingParams = rawSharedPrefs.getStringSet(PREF_FMS_PARAMS, LinkedHashSet())!!
        // The stored name set is the only record of which value keys exist, so old values must be
        // deleted through it before that set is replaced.
        for (key in existingParams) {
            editor.remove(PREF_FMS_PARAMS_VALUE_PREFIX + key)
        }
        // Removal and the puts below sit in the same editor and are applied together;
        // SharedPreferences applies removals before puts, so a name present in both old and new
        // maps keeps its new value.
        editor.remove(PREF_FMS_PARAMS)

        // A null or empty map leaves no parameters stored, and getFmsParams then returns an empty
        // map.
        if (params.isNullOrEmpty()) {
            // clear everything
            editor.apply()
            return
        }

        // store keys and values
        editor.putStringSet(PREF_FMS_PARAMS, params.keys)
        // A null value is written with putString, which SharedPreferences treats as a removal, so
        // that name stays in the set without a value entry.
        for ((key, value) in params) {
            editor.putString(PREF_FMS_PARAMS_VALUE_PREFIX + key, value)
        }
        editor.apply()
    }

    /**
     * Rebuilds the map from the stored name set. Entry order is not kept, since both the persisted
     * set and the HashMap are unordered.
     */
    fun getFmsParams(): Map<String, String> {
        // The set returned by getStringSet is only read here, never modified.
        val params = rawSharedPrefs.getStringSet(PREF_FMS_PARAMS, LinkedHashSet())!!
        if (params.isEmpty()) {
            return emptyMap()
        }

        val map = HashMap<String, String>()
        for (key in params) {
            val value = rawSharedPrefs.getString(PREF_FMS_PARAMS_VALUE_PREFIX + key, null)
            // A name whose value entry is missing, such as one stored with a null value, comes
            // back mapped to "" rather than being dropped.
            map[key] = value ?: ""
        }

        return map
    }

    /**
     * Returns the stored id, or on first use creates a random UUID, stores it and returns it.
     * Later calls return that same value until the key is deleted.
     */
    fun getFmsUserId(): String {
        val userId = rawSharedPrefs.getString(PREF_FMS_USERID, null)
        // The new id is returned right away; apply has already put it in the in-memory map, so an
        // immediate second call sees it too.
        if (userId == null) {
            val newUserId = UUID.randomUUID().toString()
            rawSharedPrefs.edit()
                    .putString(PREF_FMS_USERID, newUserId)
                    .apply()
            return newUserId
        }
        return userId
    }

}
