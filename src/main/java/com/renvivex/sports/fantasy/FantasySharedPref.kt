/*
 * Exposes one Preferences DataStore as blocking Kotlin properties and functions for login state,
 * league selection, user details, ad and FMS values and debug switches. Every getter runs
 * runBlocking, takes the current snapshot with data.firstOrNull() and falls back to null or a
 * fixed default when the key is absent; every setter runs runBlocking around dataStore.edit, which
 * returns only once the change has been written. No values are cached in the class, so each call
 * goes back to the store. Keys come from the companion, the private Keys object or inline
 * stringPreferencesKey calls, and equal names address one entry: loginUserId and
 * prefUserDetailsEmail read the same value. A few values are encoded into single entries: the
 * commissioner filter map, the team order list and the FMS parameter map.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class FantasySharedPref
/**
 * dataStore is public, so other code can read or edit the same entries directly by key name, which
 * is why the companion also exposes the raw key strings.
 */
constructor(val dataStore: DataStore<Preferences>) {

  // Reads the email entry (PREF_USER_DETAILS_EMAIL), not a user id entry, so it always equals
  // prefUserDetailsEmail.
  val loginUserId: String?
    get() = runBlocking { dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_USER_DETAILS_EMAIL)) }

  var accessToken: String?
    get() = runBlocking {
      // Null both when the store yields no snapshot and when the token key is absent.
      dataStore.data.firstOrNull()?.get(
        stringPreferencesKey(PREF_ACCESS_TOKEN)
      )
    }
    set(value) {
      // Null removes the key rather than storing an empty string, so a cleared token and a
      // never-set token read back the same way.
      runBlocking {
        dataStore.edit {
          val key = stringPreferencesKey(PREF_ACCESS_TOKEN)
          if (value != null) {
            it[key] = value
          } else {
            it.remove(key)
          }
        }
      }
    }

  // An empty stored token counts as logged out, the same as a missing one.
  val isUserLoggedIn: Boolean
    get() = !accessToken.isNullOrEmpty()

  // Reads the same entry as prefUserDetailsUserId; only the name differs.
  val uniqueUserId: String?
    get() = runBlocking { dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_USER_DETAILS_USER_ID)) }

  // Same null-removes pattern as accessToken, under its own key.
  var liveScoringCookie: String?
    get() = runBlocking { dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_LIVE_SCORING_COOKIE)) }
    set(value) {
      runBlocking {
        dataStore.edit {
          val key = stringPreferencesKey(PREF_LIVE_SCORING_COOKIE)
          if (value != null) {
            it[key] = value
          } else {
            it.remove(key)
          }
        }
      }
    }


  // ---- string keys ----
  private val KEY_THEME = stringPreferencesKey("pref_theme")
  // The key name equals PREF_CUR_SELECTED_LEAGUE_SPORT, so code using the public constant reads
  // and writes this same entry.
  private val KEY_CUR_SELECTED_LEAGUE_SPORT = stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_sport")
  // The key name equals PREF_CUR_SELECTED_LEAGUE_ID, so code using the constant shares this entry.
  private val KEY_CUR_SELECTED_LEAGUE_ID = stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_id")
  private val KEY_DEFAULT_HOMEPAGE = stringPreferencesKey("pref_default_homepage")

  // Same name as PREF_USER_FANTASY_TEAMS.
  private val KEY_USER_FANTASY_TEAMS = stringPreferencesKey("pref_user_fantasy_teams")

  var theme: String
    get() = runBlocking {
      // Falls back to "System Default" when nothing is stored; the setter takes a non-null String,
      // so this entry can be overwritten but not cleared here.
      dataStore.data.firstOrNull()?.get(KEY_THEME) ?: "System Default"
    }
    set(value) {
      runBlocking {
        dataStore.edit { it[KEY_THEME] = value }
      }
    }

  // A null value clears the stored entry.
  var currentSport: String?
    get() = runBlocking {
      // Together with currentLeagueId, this value forms the composite key that
      // commishReviewAddDropFilterPref reads and writes.
      dataStore.data.firstOrNull()?.get(KEY_CUR_SELECTED_LEAGUE_SPORT)
    }
    set(sport) {
      runBlocking {
        dataStore.edit { if (sport == null) it.remove(KEY_CUR_SELECTED_LEAGUE_SPORT) else it[KEY_CUR_SELECTED_LEAGUE_SPORT] = sport }
      }
    }

  // A null value clears the stored entry.
  var currentLeagueId: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(KEY_CUR_SELECTED_LEAGUE_ID)
    }
    set(leagueId) {
      runBlocking {
        dataStore.edit { if (leagueId == null) it.remove(KEY_CUR_SELECTED_LEAGUE_ID) else it[KEY_CUR_SELECTED_LEAGUE_ID] = leagueId }
      }
    }

  var defaultHomePage: String
    get() = runBlocking {
      // Falls back to "Roster" when nothing is stored; like theme, it cannot be cleared through
      // this property.
      dataStore.data.firstOrNull()?.get(KEY_DEFAULT_HOMEPAGE) ?: "Roster"
    }
    set(value) {
      runBlocking {
        dataStore.edit { it[KEY_DEFAULT_HOMEPAGE] = value }
      }
    }

  /**
   * Kept as raw text; nothing here parses or validates the JSON. A null value clears the stored
   * entry.
   */
  var userFantasyTeamsJson: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(KEY_USER_FANTASY_TEAMS)
    }
    set(json) {
      runBlocking {
        dataStore.edit { if (json == null) it.remove(KEY_USER_FANTASY_TEAMS) else it[KEY_USER_FANTASY_TEAMS] = json }
      }
    }

  /**
   * Stores commissioner review add/drop filter preference as a comma-separated list.
   * Each item in the list is a key-value pair, where the key is a composite key of sport name
   * and league ID, and the value is the filter.
   */
  var commishReviewAddDropFilterPref: String?
    get() = runBlocking {
      // Reads currentSport and currentLeagueId in separate blocking calls, each taking its own
      // snapshot. Example: stored "football:42=DATE,baseball:7=PRIORITY" with sport "football" and
      // league "42" parses to {football:42=DATE, baseball:7=PRIORITY} and returns "DATE".
      val raw = dataStore.data.firstOrNull()
        ?.get(stringPreferencesKey("pref_user_commish_review_filter"))
      // A missing or blank entry skips parsing and ends at the "PRIORITY" default; a composite key
      // absent from the map gives "PRIORITY" as well.
      raw?.takeIf { it.isNotBlank() }
        ?.split(",")?.associate {
          // Only the first "=" separates key from value, so the key part holds the "sport:league"
          // text, with its colon, unchanged.
          val keyValue = it.split("=")
          keyValue[0] to keyValue[1]
        }?.get("$currentSport:$currentLeagueId")
        ?: "PRIORITY"
    }
    set(commishReviewAddDropFilterPref) {
      runBlocking {
        // Loads the existing map with the same comma and equals parsing as the getter, so filters
        // saved for other leagues are kept when this league's entry changes.
        val filter = dataStore.data.firstOrNull()
          ?.get(stringPreferencesKey("pref_user_commish_review_filter"))
          ?.run { split(",").associate { val (k, v) = it.split("="); k to v } }
          ?.toMutableMap() ?: mutableMapOf()
        // A null argument stores "PRIORITY" instead of removing the entry. With no league selected
        // both parts are null and the key becomes "null:null".
        filter["$currentSport:$currentLeagueId"] = commishReviewAddDropFilterPref
          ?: "PRIORITY"
        // Each Map.Entry prints as "key=value", which is the form the getter splits on:
        // {football:42=DATE, baseball:7=PRIORITY} becomes "football:42=DATE,baseball:7=PRIORITY".
        val joined = filter.entries.joinToString(",")
        dataStore.edit { prefs ->
          prefs[stringPreferencesKey("pref_user_commish_review_filter")] = joined
        }
      }
    }

  /**
   * Stores the user's fantasy team order as a comma-separated list. A null list is stored as an
   * empty string, which the getter reads back as null.
   */
  var userFantasyTeamsOrder: List<String>?
    get() = runBlocking {
      // An empty stored string, which is what a null list is written as, returns null; "t1,t2"
      // returns ["t1", "t2"] in stored order.
      dataStore.data.firstOrNull()
        ?.get(stringPreferencesKey("pref_user_fantasy_teams_order"))
        ?.takeIf { it.isNotEmpty() }?.split(",")?.takeIf { it.isNotEmpty() }
    }
    set(teamIds) {
      runBlocking {
        dataStore.edit { prefs ->
          prefs[stringPreferencesKey("pref_user_fantasy_teams_order")] =
            teamIds?.joinToString(",") ?: ""
        }
      }
    }

  /**
   * Makes the team's sport and league the current selection, the two keys getCurrentFantasyTeam
   * and the league listeners read.
   */
  fun setFantasyTeam(fantasyTeam: FantasyTeam) {
    // The two-argument setFantasyTeam helper runs inside one edit, so all the writes it makes are
    // committed together.
    runBlocking {
      dataStore.edit { prefs ->
        setFantasyTeam(prefs, fantasyTeam)
      }
    }
  }

  /**
   * Reads 0 when no TTL has been stored.
   */
  var fmsTtl: Long
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(longPreferencesKey("pref_fms_ttl")) ?: 0L
    }
    set(value) {
      runBlocking {
        dataStore.edit { prefs -> prefs[longPreferencesKey("pref_fms_ttl")] = value }
      }
    }

  var fmsTimestamp: Long
    get() = runBlocking {
      // Reads 0 when no timestamp has been stored, the same default as fmsTtl.
      dataStore.data.firstOrNull()?.get(longPreferencesKey("pref_fms_timestamp")) ?: 0L
    }
    set(value) {
      runBlocking {
        dataStore.edit { prefs -> prefs[longPreferencesKey("pref_fms_timestamp")] = value }
      }
    }

  @Throws(InterruptedException::class)
  fun setFmsParams(params: Map<String, String>) {
    // Writes the key set and every value entry in a single edit. Example: {"a" to "1"} stores the
    // set {"a"} and the value "1" under "prf_fms_params_value_a".
    runBlocking {
      dataStore.edit { prefs ->
        prefs[PREF_FMS_PARAMS_KEY] = params.keys
        // Value entries for keys missing from a later map are not removed, but the getter reads
        // only keys in the current set, so those entries are never returned.
        params.forEach { (key, value) ->
          prefs[stringPreferencesKey(PREF_FMS_PARAMS_VALUE_KEY + key)] = value
        }
      }
    }
  }

  /**
   * Reads an empty map when no key set has been saved.
   */
  val fmsParams: Map<String, String>
    get() = runBlocking {
      // orEmpty turns a missing set into an empty one, which ends at emptyMap.
      val fmsParams = dataStore.data.firstOrNull()?.get(PREF_FMS_PARAMS_KEY).orEmpty()
      if (fmsParams.isEmpty()) {
        emptyMap()
      } else {
        val fmsParamsValue = HashMap<String, String>()
        for (key in fmsParams) {
          // Takes a fresh snapshot for each key, so a value entry missing for a key in the set
          // becomes an empty string rather than dropping the key.
          fmsParamsValue[key] = dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_FMS_PARAMS_VALUE_KEY + key)).orEmpty()
        }

        fmsParamsValue
      }
    }

  // First call, or any call while the stored id is empty, generates a random UUID and saves it;
  // later calls return that saved id.
  fun getFmsUserId() = runBlocking {
    var fmsUserId = dataStore.data.firstOrNull()?.get(PREF_FMS_USERID_KEY)
    if (fmsUserId == null || fmsUserId.isEmpty()) {
      fmsUserId = UUID.randomUUID().toString()
      dataStore.edit { prefs ->
        prefs[PREF_FMS_USERID_KEY] = fmsUserId
      }
    }
    // The value of the runBlocking block, so the function returns the stored or newly created id
    // as a String.
    fmsUserId
  }

  /**
   * Runs the clearLoginCredentials edit block (ClearLoginCredentials.kt) in one edit.
   */
  fun clearLoginCredentials() {
    runBlocking {
      dataStore.edit { prefs ->
        prefs.clearLoginCredentials()
      }
    }
  }

  // Null removes the stored first name.
  var prefUserDetailsFirstName: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(PREF_USER_DETAILS_FIRST_NAME_KEY)
    }
    set(value) {
      runBlocking {
        dataStore.edit { prefs ->
          prefs.prefUserDetailsFirstNameEdit(value)
        }
      }
    }

  // Null removes the stored last name.
  var prefUserDetailsLastName: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(PREF_USER_DETAILS_LAST_NAME_KEY)
    }
    set(value) {
      runBlocking {
        // The write goes through the setUserDetailsLastName helper in one edit, while the getter
        // reads PREF_USER_DETAILS_LAST_NAME_KEY directly.
        dataStore.edit { prefs ->
          setUserDetailsLastName(prefs, value)
        }
      }
    }

  // Same entry that loginUserId reads.
  var prefUserDetailsEmail: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_user_details_email"))
    }
    set(data) = runBlocking {
      dataStore.edit {
        if (data != null) it[stringPreferencesKey("pref_user_details_email")] = data
        else it.remove(stringPreferencesKey("pref_user_details_email"))
      }
    }

  var prefUserDetailsScreenName: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_user_details_screen_name"))
    }
    set(data) = runBlocking {
      dataStore.edit {
        if (data != null) it[stringPreferencesKey("pref_user_details_screen_name")] = data
        else it.remove(stringPreferencesKey("pref_user_details_screen_name"))
      }
    }

  // Same entry that uniqueUserId reads.
  var prefUserDetailsUserId: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_user_details_user_id"))
    }
    set(data) = runBlocking {
      dataStore.edit {
        if (data != null) it[stringPreferencesKey("pref_user_details_user_id")] = data
        else it.remove(stringPreferencesKey("pref_user_details_user_id"))
      }
    }

  // Key name matches the public PREF_USER_DETAILS_MIID constant.
  var prefUserDetailsMiid: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_user_details_miId"))
    }
    set(data) = runBlocking {
      dataStore.edit {
        if (data != null) it[stringPreferencesKey("pref_user_details_miId")] = data
        else it.remove(stringPreferencesKey("pref_user_details_miId"))
      }
    }

  var isDebugSettingsEnabled: Boolean
    // @Throws only puts InterruptedException into the signature Java callers see; Kotlin callers
    // are not required to handle it.
    @Throws(InterruptedException::class)
    get() = runBlocking {
      // False when never stored.
      dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_enabled")) ?: false
    }
    @Throws(InterruptedException::class)
    set(data) = runBlocking {
      dataStore.edit {
        it[booleanPreferencesKey("pref_debug_settings_enabled")] = data
      }
    }

  /**
   * Gets the debug spoof state.
   * Returns null if not set.
   */
  @Throws(InterruptedException::class)
  fun getDebugSpoofState(): String? {
    return runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_spoof_state"))
    }
  }

  /**
   * Sets the debug spoof state for testing different season states
   */
  @Throws(InterruptedException::class)
  fun setDebugSpoofState(state: String) {
    // Takes a non-null state, so the spoof state can be replaced here but not cleared.
    runBlocking {
      dataStore.edit { preferences ->
        preferences[stringPreferencesKey("pref_debug_settings_spoof_state")] = state
      }
    }
  }

  /**
   * Gets whether to use FMS Proxy QA
   */
  fun useFMSProxyQA(): Boolean {
    // This class only reads the flag; the key name matches PREF_DEBUG_SETTINGS_USE_FMS_PROXY_QA
    // for code that writes it.
    return runBlocking {
      dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_use_fms_proxy_qa")) ?: false
    }
  }

  /**
   * Gets whether UVP Debug Mode is enabled
   */
  @Throws(InterruptedException::class)
  fun isUVPDebugModeEnabled(): Boolean {
    return runBlocking {
      // False when never stored; there is no setter here, and the key equals
      // PREF_DEBUG_SETTINGS_UVP_DEBUG_MODE_ENABLED.
      dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_uvp_debug_mode_enabled")) ?: false
    }
  }

  /**
   * Gets whether to use UVP Config QA URL
   */
  @Throws(InterruptedException::class)
  fun useUVPConfigQAUrl(): Boolean {
    return runBlocking {
      // False when never stored; the key equals PREF_DEBUG_SETTINGS_USE_UVP_CONFIG_QA_URL.
      dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_use_uvp_config_qa_url")) ?: false
    }
  }

  /**
   * Gets the OkHttp log level, "HEADERS" if not set
   */
  @Throws(InterruptedException::class)
  fun getDebugOkHttpLogLevel(): String {
    return runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_okhttp_log_level")) ?: "HEADERS"
    }
  }

  /**
   * Gets the debug Fantasy API host
   */
  @Throws(InterruptedException::class)
  fun getDebugFantasyApiHost(): String? {
    return runBlocking {
      // Null when no host has been stored; there is no default host here.
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_fantasy_api_host"))
    }
  }

  /**
   * Gets the debug Ad Unit ID
   */
  @Throws(InterruptedException::class)
  fun getDebugAdUnitId(): String {
    return runBlocking {
      // Returns an empty string, not null, when nothing is stored.
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_ad_unit_id")) ?: ""
    }
  }

  /**
   * Gets whether LeakCanary is enabled
   */
  @Throws(InterruptedException::class)
  fun isLeakCanaryEnabled(): Boolean {
    return runBlocking {
      // False when never stored; setLeakCanaryEnabled below writes the same key.
      dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_leak_canary_enabled")) ?: false
    }
  }

  /**
   * Sets whether LeakCanary is enabled
   */
  @Throws(InterruptedException::class)
  fun setLeakCanaryEnabled(enabled: Boolean) {
    runBlocking {
      dataStore.edit { preferences ->
        preferences[booleanPreferencesKey("pref_debug_settings_leak_canary_enabled")] = enabled
      }
    }
  }

  @Throws(InterruptedException::class)
  fun isVideoDebuggingEnabled(): Boolean {
    return runBlocking {
      // False when never stored; reads the companion key shared with setVideoDebuggingEnabled.
      dataStore.data.firstOrNull()?.get(KEY_IS_VIDEO_DEBUGGING_ENABLED) ?: false
    }
  }

  @Throws(InterruptedException::class)
  fun setVideoDebuggingEnabled(enabled: Boolean) {
    runBlocking {
      dataStore.edit { it[KEY_IS_VIDEO_DEBUGGING_ENABLED] = enabled }
    }
  }

  @Throws(InterruptedException::class)
  fun getLobbyWorkerLastUpdateTimestamp(): Long {
    return runBlocking {
      // Reads 0 when the worker has never recorded an update.
      dataStore.data.firstOrNull()?.get(KEY_LOBBY_WORKER_LAST_UPDATE_TIMESTAMP) ?: 0L
    }
  }

  @Throws(InterruptedException::class)
  fun setLobbyWorkerLastUpdateTimestamp(value: Long) {
    runBlocking {
      dataStore.edit { it[KEY_LOBBY_WORKER_LAST_UPDATE_TIMESTAMP] = value }
    }
  }

  // Defaults to true when the flag has never been stored
  val includeCreateLeagueInLobbyMyTeams: Boolean
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(KEY_INCLUDE_CREATE_LEAGUE_IN_LOBBY) ?: true
    }

  fun setIncludeCreateLeagueInLobbyMyTeams(value: Boolean) {
    runBlocking {
      // Writes the same companion key the includeCreateLeagueInLobbyMyTeams getter reads.
      dataStore.edit { it[KEY_INCLUDE_CREATE_LEAGUE_IN_LOBBY] = value }
    }
  }

  private fun getDismissedLeagueSetupKeys(): List<String> {
    return runBlocking {
      // The entry is a string set, so the list holds no duplicates; a missing entry gives an empty
      // list.
      dataStore.data.firstOrNull()?.get(KEY_DISMISSED_LEAGUE_SETUP_KEYS)?.toList() ?: emptyList()
    }
  }

  private fun setDismissedLeagueSetupKeys(keys: List<String>) {
    runBlocking {
      // toSet drops duplicates before the set is stored.
      dataStore.edit { it[KEY_DISMISSED_LEAGUE_SETUP_KEYS] = keys.toSet() }
    }
  }

  // Membership is an exact, case-sensitive string match against the stored set.
  fun hasLeagueSetupKeyBeenDismissed(key: String): Boolean {
    val dismissedKeys = getDismissedLeagueSetupKeys()
    return dismissedKeys.contains(key)
  }

  // Read and write are two separate blocking calls. Example: stored {"a"}, adding "b" writes
  // {"a","b"}; adding "a" again builds ["a","a"], which toSet reduces to the unchanged {"a"}.
  fun addToDismissedLeagueSetupKeys(key: String) {
    val dismissedKeys = getDismissedLeagueSetupKeys()
    val newList = dismissedKeys.toMutableList()
    newList.add(key)
    setDismissedLeagueSetupKeys(newList)
  }

  /**
   * Reads true when the flag has never been stored. Writing blocks the calling thread until the
   * edit is written to disk, so setting it on the main thread stalls it.
   */
  var draftSoundsEnabled: Boolean
    get() = runBlocking {
      // Reads through KEY_DRAFT_SOUNDS_ENABLED while the setter writes Keys.DRAFT_SOUNDS_ENABLED;
      // both are built from "pref_draft_sounds_enabled", and Preferences keys with equal names
      // address the same entry.
      dataStore.data.firstOrNull()?.get(KEY_DRAFT_SOUNDS_ENABLED) ?: true
    }
    set(value) {
      runBlocking {
        dataStore.edit { preferences ->
          preferences[Keys.DRAFT_SOUNDS_ENABLED] = value
        }
      }
    }

  /**
   * The draft chat sounds preference: true if draft chat sounds are enabled (default), false if
   * disabled
   */
  var draftChatSoundsEnabled: Boolean
    get() {
      return runBlocking {
        dataStore.data.firstOrNull()?.get(Keys.DRAFT_CHAT_SOUNDS_ENABLED) ?: true
      }
    }
    set(value) {
      runBlocking {
        dataStore.edit { preferences ->
          preferences[Keys.DRAFT_CHAT_SOUNDS_ENABLED] = value
        }
      }
    }

  var adobeMarketingCloudId: String
    get() {
      return runBlocking {
        // Empty string when never stored.
        dataStore.data.firstOrNull()?.get(Keys.ADOBE_MARKETING_CLOUD_ID) ?: ""
      }
    }
    set(value) {
      runBlocking {
        dataStore.edit { preferences ->
          preferences[Keys.ADOBE_MARKETING_CLOUD_ID] = value
        }
      }
    }

  fun getAdSessionId(): String {
    return runBlocking {
      // Empty string when never stored; setAdSessionId writes the same Keys entry.
      dataStore.data.firstOrNull()?.get(Keys.AD_SESSION_ID) ?: ""
    }
  }

  fun setAdSessionId(value: String) {
    runBlocking {
      dataStore.edit { preferences ->
        preferences[Keys.AD_SESSION_ID] = value
      }
    }
  }

  fun getAdSubSessionId(): String {
    return runBlocking {
      // Empty string when never stored; paired with setAdSubSessionId.
      dataStore.data.firstOrNull()?.get(Keys.AD_SUBSES_ID) ?: ""
    }
  }

  fun setAdSubSessionId(value: String) {
    runBlocking {
      dataStore.edit { preferences ->
        preferences[Keys.AD_SUBSES_ID] = value
      }
    }
  }

  // Null when never stored, unlike fmsTtl and the other Long values here, which default to 0.
  val adRefreshMax: Long?
    get() {
      return runBlocking {
        dataStore.data.firstOrNull()?.get(Keys.AD_REFRESH_MAX)
      }
    }

  fun setAdRefreshMax(value: Long?) {
    // The trailing Unit makes runBlocking yield Unit instead of the Preferences returned by edit,
    // matching the function's Unit return type.
    return runBlocking {
      dataStore.edit {
        // A null value clears the stored maximum
        if (value != null) {
          it[Keys.AD_REFRESH_MAX] = value
        } else {
          it.remove(Keys.AD_REFRESH_MAX)
        }
      }
      Unit
    }
  }

  val advertisingId: String?
    get() {
      return runBlocking {
        // The labeled returns only pass the value out; the result is null when there is no
        // snapshot or no stored id.
        return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
          return@let preferences[ADVERTISING_ID]
        }
      }
    }

  fun setAdvertisingId(advertisingId: String?) {
    return runBlocking {
      dataStore.edit {
        // A null id is written as an empty string, not removed, so after setAdvertisingId(null)
        // the getter returns "" rather than null.
        it[ADVERTISING_ID] = advertisingId ?: ""
      }
      Unit
    }
  }

  val limitAdTracking: Boolean
    get() {
      return runBlocking {
        // False when there is no snapshot or the flag was never stored.
        return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
          return@let preferences[LIMIT_AD_TRACKING]
        } ?: false
      }
    }

  fun setLimitAdTracking(limitAdTracking: Boolean) {
    return runBlocking {
      dataStore.edit {
        // Unit after the edit has the same role as in setAdRefreshMax.
        it[LIMIT_AD_TRACKING] = limitAdTracking
      }
      Unit
    }
  }

  fun getFmsUid2(): String? {
    return runBlocking {
      // Null when never stored; "" after setFmsUid2(null).
      return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
        return@let preferences[FMS_UID2]
      }
    }
  }

  fun setFmsUid2(uid2: String?) {
    return runBlocking {
      dataStore.edit {
        // Null becomes an empty string, the same convention as setAdvertisingId.
        it[FMS_UID2] = uid2 ?: ""
      }
      Unit
    }
  }

  fun getOverrideGameTrackerUrl(): Boolean {
    return runBlocking {
      // The flag and the URL are kept under separate keys; this class only reads them, and both
      // key names match the public GAMETRACKER constants.
      return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
        return@let preferences[OVERRIDE_GAMETRACKER_URL]
      } ?: false
    }
  }

  fun getGameTrackerUrlOverride(): String? {
    return runBlocking {
      return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
        return@let preferences[OVERRIDE_GAMETRACKER_URL_VALUE]
      }
    }
  }

  // Null removes the stored id.
  var prefPrivacyId: String?
    get() {
      return runBlocking {
        // Null when no id has been stored.
        return@runBlocking dataStore.data.firstOrNull()?.let { preferences ->
          return@let preferences[PREFERENCES_PRIVACY_ID]
        }
      }
    }
    set(id) {
      runBlocking {
        dataStore.edit { preferences ->
          preferences.prefPrivacyIdEdit(id)
        }
      }
    }

  // Only the current snapshot is read; a missing key gives null rather than waiting for a
  // later value. Null removes the stored id.
  var anonymousUserId: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_anonymous_user_id"))
    }
    set(id) {
      // The write goes through the setAnonymousUserId helper inside one edit.
      runBlocking {
        dataStore.edit { preferences ->
          preferences.setAnonymousUserId(id)
        }
      }
    }

  val overridePrivacyRegion: Boolean
    get() = runBlocking {
      // Read-only here; the flag and the region code below are separate entries, and only the code
      // has a setter in this class.
      dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_privacy_region_is_hardcoded")) ?: false
    }

  val debugPrivacyRegionCode: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_debug_settings_privacy_region"))
    }

  @Throws(InterruptedException::class)
  fun setDebugPrivacyRegionCode(code: String) {
    // Stores only the code; the override flag read by overridePrivacyRegion is not changed here.
    runBlocking {
      dataStore.edit { preferences ->
        preferences[stringPreferencesKey("pref_debug_settings_privacy_region")] = code
      }
    }
  }

  val hideAds: Boolean
    get() = runBlocking {
      // False when never stored; setHideAds writes the same key.
      dataStore.data.firstOrNull()?.get(booleanPreferencesKey("pref_debug_settings_hide_ads")) ?: false
    }

  @Throws(InterruptedException::class)
  fun setHideAds(hide: Boolean) {
    runBlocking {
      dataStore.edit { preferences ->
        preferences[booleanPreferencesKey("pref_debug_settings_hide_ads")] = hide
      }
    }
  }

  // Null removes the stored birth date.
  var userBirthDate: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(stringPreferencesKey("pref_user_birthdate"))
    }
    set(date) {
      // The write goes through the setUserBirthDate helper inside one edit; the getter reads
      // "pref_user_birthdate" directly.
      runBlocking {
        dataStore.edit { preferences ->
          setUserBirthDate(preferences, date)
        }
      }
    }

  // Typed keys for the draft sound, ad session and ad refresh entries; their names equal the
  // matching public constants in the companion.
  private object Keys {
    // Draft Room
    val DRAFT_SOUNDS_ENABLED = booleanPreferencesKey("pref_draft_sounds_enabled")
    val DRAFT_CHAT_SOUNDS_ENABLED = booleanPreferencesKey("pref_draft_chat_sounds_enabled")
    val ADOBE_MARKETING_CLOUD_ID = stringPreferencesKey("pref_adobe_marketing_cloud_id")
    val AD_SESSION_ID = stringPreferencesKey("AD_SESSION_ID")
    val AD_SUBSES_ID = stringPreferencesKey("AD_SUBSES_ID")
    /**
     * A Long key, so adRefreshMax reads as Long and the name equals PREF_AD_REFRESH_MAX.
     */
    val AD_REFRESH_MAX = longPreferencesKey("ad_refresh_max")
  }

  companion object {
    /**
     * The prefix that PREF_ACCESS_TOKEN, PREF_LIVE_SCORING_COOKIE and the two current-selection
     * constants spell out in full.
     */
    private const val PREF_BASE = "com.renvivex.sports.fantasy"

    private const val LEAGUE_MAP_SEPARATOR = "="
    private const val LEAGUE_SEPARATOR = ","

    /**
     * Public key names let code outside this class build keys for the same entries.
     */
    const val PREF_ACCESS_TOKEN = "com.renvivex.sports.fantasy.pref_access_token"
    const val PREF_LIVE_SCORING_COOKIE = "com.renvivex.sports.fantasy.pref_live_scoring_cookie"
    const val PREF_CUR_SELECTED_LEAGUE_ID = "com.renvivex.sports.fantasy.pref_cur_selected_league_id"
    const val PREF_CUR_SELECTED_LEAGUE_SPORT = "com.renvivex.sports.fantasy.pref_cur_selected_league_sport"

    const val PREF_USER_DETAILS_USER_ID = "pref_user_details_user_id"
    const val PREF_USER_DETAILS_MIID = "pref_user_details_miId"
    const val PREF_USER_DETAILS_EMAIL = "pref_user_details_email"
    const val PREF_USER_DETAILS_FIRST_NAME = "pref_user_details_first_name"
    const val PREF_USER_DETAILS_LAST_NAME = "pref_user_details_last_name"
    const val PREF_USER_DETAILS_SCREEN_NAME = "pref_user_details_screen_name"
    const val PREF_USER_FANTASY_TEAMS = "pref_user_fantasy_teams"
    const val PREF_USER_FANTASY_TEAMS_ORDER = "pref_user_fantasy_teams_order"

    const val PREF_USER_COMMISH_REVIEW_FILTER = "pref_user_commish_review_filter"

    const val PREF_THEME = "pref_theme"
    const val PREF_DEFAULT_HOMEPAGE = "pref_default_homepage"
    const val PREF_DEFAULT_SPORT_ORDER = "pref_default_sport_order"

    private const val PREF_USER_BIRTHDATE = "pref_user_birthdate"
    private const val USER_BIRTHDATE_SEPARATOR = "/"

    // league chat
    const val PREF_LEAGUE_CHAT_UNREAD_MESSAGES = "pref_league_chat_unread_messages_%s_%s"
    /**
     * Format templates: String.format(PREF_LEAGUE_CHAT_LAST_UNREAD_MSG_UPDATE, "a", "b") gives
     * "pref_league_chat_last_unread_msg_update_a_b", one key per pair of arguments.
     */
    const val PREF_LEAGUE_CHAT_LAST_UNREAD_MSG_UPDATE = "pref_league_chat_last_unread_msg_update_%s_%s"
    const val PREF_LEAGUE_CHAT_NOTIFICATIONS_ENABLED = "pref_league_chat_notifications_enabled_%s_%s"

    /**
     * Equals the "PRIORITY" literal the commissioner filter getter and setter fall back to.
     */
    const val DEFAULT_ADD_DROP_REVIEW_FILTER = "PRIORITY"

    /**
     * Uses positional placeholders filled by three arguments; the dollar signs are escaped so
     * Kotlin does not read them as string templates.
     */
    const val TEMPLATE_PREF_MY_TEAMS_FORCE_REFRESH = "pref_my_teams_force_refresh_%1\$s_%2\$s_%3\$s"

    const val PREF_DISMISSED_LEAGUE_SETUP_KEYS = "pref_dismissed_league_setup_keys"
    const val PREF_INCLUDE_CREATE_LEAGUE_IN_LOBBY_MY_TEAMS = "include_create_league_in_lobby_myteams"
    const val PREF_LOBBY_WORKER_LAST_UPDATE_TIMESTAMP = "pref_lobby_worker_last_update_timestamp"
    const val PREF_PLAYER_PROFILE_CACHE_TIMESTAMP = "pref_player_profile_cache_timestamp"

    // draft room items
    const val PREF_DRAFT_ROOM_DRAFT_SOUNDS_ENABLED = "pref_draft_sounds_enabled"
    const val PREF_DRAFT_ROOM_DRAFT_CHAT_SOUNDS_ENABLED = "pref_draft_chat_sounds_enabled"

    const val PREF_SHOW_PUSH_SETTINGS_DIALOG = "pref_show_push_settings_dialog"

    // review prompt
    const val PREF_HAS_SEEN_REVIEW_PROMPT = "has_seen_review_prompt"
    const val PREF_LAST_TIME_REVIEW_PROMPT_SHOWN = "last_time_review_prompt_shown"
    const val PREF_REVIEW_PROMPT_UPDATE_TIME = "review_prompt_update_time"
    const val PREF_SESSIONS_LAUNCHED_SINCE_REVIEW_PROMPT_UPDATE = "sessions_launched_since_review_prompt_update"
    const val PREF_STOP_SHOWING_REVIEW_PROMPT = "stop_showing_review_prompt"

    // debug settings
    const val PREF_DEBUG_SETTINGS_AD_UNIT_ID = "pref_debug_settings_ad_unit_id"
    const val PREF_DEBUG_SETTINGS_CLEAR_LIVE_SCORE_COOKIE = "pref_debug_settings_clear_live_score_cookie"
    const val PREF_DEBUG_SETTINGS_ENABLED = "pref_debug_settings_enabled"
    const val PREF_DEBUG_SETTINGS_FANTASY_API_HOST = "pref_debug_settings_fantasy_api_host"
    const val PREF_DEBUG_SETTINGS_GAMETRACKER_URL = "pref_debug_settings_gametracker_url"
    const val PREF_DEBUG_SETTINGS_GAMETRACKER_URL_IS_HARDCODED = "pref_debug_settings_gametracker_url_is_hardcoded"
    const val PREF_DEBUG_SETTINGS_HIDE_ADS = "pref_debug_settings_hide_ads"
    const val PREF_DEBUG_SETTINGS_LEAK_CANARY_ENABLED = "pref_debug_settings_leak_canary_enabled"
    const val PREF_DEBUG_SETTINGS_OKHTTP_LOG_LEVEL = "pref_debug_settings_okhttp_log_level"
    const val PREF_DEBUG_SETTINGS_PRIVACY_REGION_CODE = "pref_debug_settings_privacy_region"
    const val PREF_DEBUG_SETTINGS_PRIVACY_REGION_IS_HARDCODED = "pref_debug_settings_privacy_region_is_hardcoded"
    const val PREF_DEBUG_SETTINGS_SPOOF_STATE = "pref_debug_settings_spoof_state"
    const val PREF_DEBUG_SETTINGS_USE_FMS_PROXY_QA = "pref_debug_settings_use_fms_proxy_qa"
    const val PREF_DEBUG_SETTINGS_USE_UVP_CONFIG_QA_URL = "pref_debug_settings_use_uvp_config_qa_url"
    const val PREF_DEBUG_SETTINGS_UVP_DEBUG_MODE_ENABLED = "pref_debug_settings_uvp_debug_mode_enabled"
    const val PREF_DEBUG_SETTINGS_VIDEO_DEBUGGING_ENABLED = "pref_debug_settings_video_debugging_enabled"

    // Advertising
    const val PREF_LIMIT_AD_TRACKING = "pref_limit_ad_tracking"
    const val PREF_ADVERTISING_ID = "pref_advertising_id"
    const val PREF_FMS_USERID = "pref_fms_userid"
    const val PREF_FMS_UID2 = "pref_fms_uid2"
    const val PREF_FMS_TIMESTAMP = "pref_fms_timestamp"
    const val PREF_FMS_TTL = "pref_fms_ttl"
    /**
     * Name of the string-set entry that holds the FMS parameter keys.
     */
    const val PREF_FMS_PARAMS = "pref_fms_fms_params"
    /**
     * Same text as the private prefix setFmsParams uses, so outside code can build the key for one
     * parameter's value.
     */
    const val TEMPLATE_PREF_FMS_PARAMS_VALUE_PREFIX = "prf_fms_params_value_"
    const val PREF_AD_REFRESH_MAX = "ad_refresh_max"
    const val PREF_AD_SESSION_ID = "AD_SESSION_ID"
    const val PREF_AD_SUBSES_ID = "AD_SUBSES_ID"

    const val PREF_ADOBE_MARKETING_CLOUD_ID = "pref_adobe_marketing_cloud_id"

    private const val PREF_PRIVACY_ID = "pref_privacy_id"
    private const val PREF_ANONYMOUS_USER_ID = "pref_anonymous_user_id"

    /**
     * A string-set key, so the parameter key list is stored as a set with no duplicates and no
     * guaranteed order.
     */
    private val PREF_FMS_PARAMS_KEY =
      stringSetPreferencesKey(PREF_FMS_PARAMS)

    // Prefix of the key under which each FMS parameter's value is stored
    private const val PREF_FMS_PARAMS_VALUE_KEY = "prf_fms_params_value_"
    /**
     * Entry that getFmsUserId reads and fills with a generated UUID.
     */
    private val PREF_FMS_USERID_KEY = stringPreferencesKey("pref_fms_userid")

    private val PREF_USER_DETAILS_FIRST_NAME_KEY =
      stringPreferencesKey(PREF_USER_DETAILS_FIRST_NAME)
    private val PREF_USER_DETAILS_LAST_NAME_KEY =
      stringPreferencesKey(PREF_USER_DETAILS_LAST_NAME)

    private val KEY_IS_VIDEO_DEBUGGING_ENABLED =
      booleanPreferencesKey("pref_debug_settings_video_debugging_enabled")
    private val KEY_INCLUDE_CREATE_LEAGUE_IN_LOBBY = booleanPreferencesKey("include_create_league_in_lobby_myteams")
    private val KEY_LOBBY_WORKER_LAST_UPDATE_TIMESTAMP = longPreferencesKey("pref_lobby_worker_last_update_timestamp")
    /**
     * String-set key behind the dismissed league setup keys.
     */
    private val KEY_DISMISSED_LEAGUE_SETUP_KEYS = stringSetPreferencesKey("pref_dismissed_league_setup_keys")
    private val KEY_DRAFT_SOUNDS_ENABLED = booleanPreferencesKey("pref_draft_sounds_enabled")

    private val ADVERTISING_ID: Preferences.Key<String> =
      stringPreferencesKey("pref_advertising_id")
    private val LIMIT_AD_TRACKING: Preferences.Key<Boolean> =
      booleanPreferencesKey("pref_limit_ad_tracking")
    private val FMS_UID2: Preferences.Key<String> =
      stringPreferencesKey("pref_fms_uid2")
    /**
     * Boolean flag that getOverrideGameTrackerUrl reads, kept apart from the URL value key below.
     */
    private val OVERRIDE_GAMETRACKER_URL: Preferences.Key<Boolean> = booleanPreferencesKey("pref_debug_settings_gametracker_url_is_hardcoded")
    private val OVERRIDE_GAMETRACKER_URL_VALUE: Preferences.Key<String> = stringPreferencesKey("pref_debug_settings_gametracker_url")
    private val PREFERENCES_PRIVACY_ID: Preferences.Key<String> =
      stringPreferencesKey("pref_privacy_id")
  }
}
