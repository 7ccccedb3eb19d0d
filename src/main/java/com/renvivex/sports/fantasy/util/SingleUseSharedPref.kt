/*
 * Stores review-prompt bookkeeping in the app's default SharedPreferences: two flags, the time the
 * prompt was last shown, the time its logic was updated, and a session count since that update.
 * Each getter reads one key and returns a fixed default if the key has never been written. Each
 * setter writes that key with apply(), which updates the in-memory copy at once and writes to disk
 * in the background. A read that follows a write in the same process therefore sees the new value
 * even before the disk write finishes.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * A wrapper for quick and easy access to common preferences in the app, backed by the default
 * SharedPreferences.
 */
class SingleUseSharedPref (context: Context) {
    /**
     * Using the application context keeps a wrapper built from an Activity from holding that
     * Activity, and every instance reads and writes the same default preferences file.
     */
    private val mPref: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    fun shouldStopShowingReviewPrompt(): Boolean {
        return mPref.getBoolean(PREF_STOP_SHOWING_REVIEW_PROMPT, false)
    }

    fun setShouldStopShowingReviewPrompt(stopShowing: Boolean) {
        mPref.edit().putBoolean(PREF_STOP_SHOWING_REVIEW_PROMPT, stopShowing).apply()
    }

    /**
     * Returns UNKNOWN_TIME (-1) until setLastTimeReviewPromptShown is first called, so callers
     * must check for it before doing arithmetic with a clock value.
     */
    val lastTimeReviewPromptShown: Long
        get() = mPref.getLong(PREF_LAST_TIME_REVIEW_PROMPT_SHOWN, UNKNOWN_TIME)

    fun setLastTimeReviewPromptShown(millis: Long) {
        mPref.edit().putLong(PREF_LAST_TIME_REVIEW_PROMPT_SHOWN, millis).apply()
    }

    fun hasSeenReviewPrompt(): Boolean {
        return mPref.getBoolean(PREF_HAS_SEEN_REVIEW_PROMPT, false)
    }

    fun setHasSeenReviewPrompt(hasSeen: Boolean) {
        mPref.edit().putBoolean(PREF_HAS_SEEN_REVIEW_PROMPT, hasSeen).apply()
    }

    val reviewPromptUpdateTime: Long
        get() = mPref.getLong(PREF_REVIEW_PROMPT_UPDATE_TIME, UNKNOWN_TIME)

    fun setReviewPromptUpdateTime(millis: Long) {
        mPref.edit().putLong(PREF_REVIEW_PROMPT_UPDATE_TIME, millis).apply()
    }

    /**
     * Defaults to 0 when never written, and the count changes only through the setter below, so a
     * caller must read it, increment it and write it back.
     */
    val sessionsLaunchedSinceReviewPromptUpdate: Int
        get() = mPref.getInt(PREF_SESSIONS_LAUNCHED_SINCE_REVIEW_PROMPT_UPDATE, 0)

    fun setSessionsLaunchedSinceReviewPromptUpdate(sessions: Int) {
        mPref.edit().putInt(
            PREF_SESSIONS_LAUNCHED_SINCE_REVIEW_PROMPT_UPDATE,
            sessions
        ).apply()
    }

    /**
     * Every key is a compile-time string built from PREF_BASE, so renaming a key leaves any value
     * stored under the old name unreadable through this class.
     */
    companion object {
        /**
         * The base pref string.
         * All other keys of this class follow: PREF_BASE.lowercase_name
         */
        private const val PREF_BASE = "com.renvivex.sports.fantasy"
        private const val PREF_LAST_TIME_REVIEW_PROMPT_SHOWN =
            "$PREF_BASE.last_time_review_prompt_shown"
        private const val PREF_STOP_SHOWING_REVIEW_PROMPT =
            "$PREF_BASE.stop_showing_review_prompt"
        private const val PREF_HAS_SEEN_REVIEW_PROMPT = "$PREF_BASE.has_seen_review_prompt"

        /** Stores the time at which the review prompt logic was updated. */
        private const val PREF_REVIEW_PROMPT_UPDATE_TIME = "$PREF_BASE.review_prompt_update_time"
        /**
         * Number of sessions launched since the review prompt update time.
         */
        private const val PREF_SESSIONS_LAUNCHED_SINCE_REVIEW_PROMPT_UPDATE =
            "$PREF_BASE.sessions_launched_since_review_prompt_update"
        /**
         * Public so callers can compare the result of either time getter against it.
         */
        const val UNKNOWN_TIME: Long = -1
    }
}
