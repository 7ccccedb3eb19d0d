package com.renvivex.sports.fantasy

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Blocking wrapper over a Preferences DataStore. Every property goes through runBlocking, so each
 * access holds the calling thread until DataStore answers.
 */
class FantasySharedPref
constructor(val dataStore: DataStore<Preferences>) {

  // Returns whatever is saved under PREF_USER_DETAILS_EMAIL.
  val loginUserId: String?
    get() = runBlocking { dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_USER_DETAILS_EMAIL)) }

  // A read returns null both when the store emits nothing and when the key is absent. Assigning
  // null removes the key rather than storing a value, so a later read also gives null.
  var accessToken: String?
    get() = runBlocking {
      dataStore.data.firstOrNull()?.get(
        stringPreferencesKey(PREF_ACCESS_TOKEN)
      )
    }
    set(value) {
      runBlocking {
        // edit applies the change as one transaction and returns only after it is persisted, so
        // the next read sees the new value.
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

  // An empty string counts as logged out. The setter stores "" as given instead of removing the
  // key, so the empty check is needed as well as the null check.
  val isUserLoggedIn: Boolean
    get() = !accessToken.isNullOrEmpty()

  val uniqueUserId: String?
    get() = runBlocking { dataStore.data.firstOrNull()?.get(stringPreferencesKey(PREF_USER_DETAILS_USER_ID)) }

  // Same rules as accessToken: null removes the key, and any other value, including "", is stored
  // as given.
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

  companion object {
    private const val PREF_BASE = "com.renvivex.sports.fantasy"

    private const val LEAGUE_MAP_SEPERATOR = "="
    private const val LEAGUE_SEPERATOR = ","

    /**
     * These strings are the names that values are persisted under, so renaming one leaves earlier
     * stored values unreachable. Keys match by name, so a fresh stringPreferencesKey built on each
     * access finds the same entry.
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
     * This and the neighbouring chat templates take two %s arguments through String.format and
     * give one key per pair. For example, "a" and "b" give
     * "pref_league_chat_last_unread_msg_update_a_b".
     */
    const val PREF_LEAGUE_CHAT_LAST_UNREAD_MSG_UPDATE = "pref_league_chat_last_unread_msg_update_%s_%s"
    const val PREF_LEAGUE_CHAT_NOTIFICATIONS_ENABLED = "pref_league_chat_notifications_enabled_%s_%s"

    const val DEFAULT_ADD_DROP_REVIEW_FILTER = "PRIORITY"

    /**
     * Takes three positional arguments in order. The $ is escaped so Kotlin does not read it as
     * string interpolation.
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
    const val PREF_FMS_PARAMS = "pref_fms_fms_params"
    const val TEMPLATE_PREF_FMS_PARAMS_VALUE_PREFIX = "prf_fms_params_value_"
    const val PREF_AD_REFRESH_MAX = "ad_refresh_max"
    const val PREF_AD_SESSION_ID = "AD_SESSION_ID"
    const val PREF_AD_SUBSES_ID = "AD_SUBSES_ID"

    const val PREF_ADOBE_MARKETING_CLOUD_ID = "pref_adobe_marketing_cloud_id"

    private const val PREF_PRIVACY_ID = "pref_privacy_id"
    private const val PREF_ANONYMOUS_USER_ID = "pref_anonymous_user_id"
  }
}
