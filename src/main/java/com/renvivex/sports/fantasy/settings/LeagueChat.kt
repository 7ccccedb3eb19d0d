package com.renvivex.sports.fantasy.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.renvivex.sports.fantasy.FantasySharedPref.Companion.PREF_LEAGUE_CHAT_LAST_UNREAD_MSG_UPDATE
import com.renvivex.sports.fantasy.FantasySharedPref.Companion.PREF_LEAGUE_CHAT_NOTIFICATIONS_ENABLED
import com.renvivex.sports.fantasy.FantasySharedPref.Companion.PREF_LEAGUE_CHAT_UNREAD_MESSAGES
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey

/**
 * League chat settings kept per league in the default shared preferences: whether chat
 * notifications are on and the number of unread chat messages. Keys are the
 * pref_league_chat_..._<sport>_<league id> templates.
 */
class LeagueChat(context: Context) {
    private val mPrefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        mPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        mPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    fun setChatNotificationsEnabled(leagueKey: FantasyLeagueKey, enabled: Boolean) {
        mPrefs.edit()
            .putBoolean(PREF_LEAGUE_CHAT_NOTIFICATIONS_ENABLED.format(leagueKey.sport, leagueKey.leagueId), enabled)
            .apply()
    }

    /**
     * 0 for a league without a stored count.
     */
    fun getTotalUnreadMessages(leagueKey: FantasyLeagueKey?): Int {
        if (leagueKey == null) return 0
        return mPrefs.getInt(PREF_LEAGUE_CHAT_UNREAD_MESSAGES.format(leagueKey.sport, leagueKey.leagueId), 0)
    }

    /**
     * The league of an unread-messages key: "pref_league_chat_unread_messages_football_123" gives
     * sport "football" and league id "123". Any other key gives null.
     */
    fun getLeagueKeyFor(prefKey: String): FantasyLeagueKey? {
        val prefix = PREF_LEAGUE_CHAT_UNREAD_MESSAGES.format("", "").removeSuffix("_")
        if (!prefKey.startsWith(prefix)) return null
        val rest = prefKey.substring(prefix.length)
        val sep = rest.indexOf('_')
        if (sep < 0) return null
        return FantasyLeagueKey(rest.substring(0, sep), rest.substring(sep + 1))
    }

    /**
     * Removes every league chat setting of every league, as at logout.
     */
    fun clearAll() {
        val prefixes = listOf(
            PREF_LEAGUE_CHAT_UNREAD_MESSAGES,
            PREF_LEAGUE_CHAT_LAST_UNREAD_MSG_UPDATE,
            PREF_LEAGUE_CHAT_NOTIFICATIONS_ENABLED
        ).map { it.format("", "").removeSuffix("_") }
        val editor = mPrefs.edit()
        for (key in mPrefs.all.keys) {
            if (prefixes.any { key.startsWith(it) }) {
                editor.remove(key)
            }
        }
        editor.apply()
    }
}
