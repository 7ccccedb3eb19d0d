/*
 * Builds the debug settings screen from an XML preference resource, with values read and written
 * through a SettingsDataStore that wraps the injected shared-pref store. onCreatePreferences
 * installs the data store, inflates the XML, then wires listeners. Some keys only warn that a
 * restart is needed, one toggles video debugging, and the four text keys keep a placeholder
 * summary when empty. Click-only entries copy the push channel id, open Chucker, or wipe cached
 * teams, lobby state, the web-view cookie and the FMS timing values.
 */
package com.renvivex.sports.fantasy.ui.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.lobby.LobbyPref
import com.renvivex.sports.fantasy.ui.settings.SettingsDataStore
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyUtils
import com.renvivex.sports.fantasy.util.setVideoDebuggingEnabled
import com.chuckerteam.chucker.api.Chucker
import com.urbanairship.UAirship

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt generates the Hilt_ base class extending PreferenceFragmentCompat, and fragment injection
 * happens in onAttach, so both lateinit fields are set before onCreatePreferences reads them.
 */
@AndroidEntryPoint(PreferenceFragmentCompat::class)
class DebugSettingsPreferenceFragment : Hilt_DebugSettingsPreferenceFragment() {

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    @Inject
    lateinit var lobbyPref: LobbyPref

    /**
     * The data store must be set before addPreferencesFromResource, so the inflated preferences
     * load and persist their values through it instead of the default SharedPreferences.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // declare custom data store
        preferenceManager.preferenceDataStore =
            SettingsDataStore(fantasySharedPref.dataStore)

        addPreferencesFromResource(R.xml.debug_settings_prefs)
        setupDebugSettings()
    }
   /**
    * Returning true lets the new value be stored; the listener only shows a toast and restarts
    * nothing itself. requireContext throws if the fragment is detached.
    */
   var restartAppPrefChangeListener =
        Preference.OnPreferenceChangeListener { _, _ ->
            Toast.makeText(
                requireContext().applicationContext,
                R.string.restart_required,
                Toast.LENGTH_LONG
            ).show()
            true
        }

    private fun setupDebugSettings() {
        /*
         * Requires us to restart our application
         */
        findPreference<Preference>("pref_debug_settings_okhttp_log_level")?.setOnPreferenceChangeListener(
            restartAppPrefChangeListener
        )
        findPreference<Preference>("pref_debug_settings_leak_canary_enabled")
            ?.setOnPreferenceChangeListener(restartAppPrefChangeListener)
        // Unlike the neighbouring keys this lookup uses !!, so the XML must define this key or
        // setup throws.
        findPreference<Preference>("pref_debug_settings_enabled")!!.setOnPreferenceChangeListener(
            restartAppPrefChangeListener
        )


        findPreference<Preference>("pref_debug_settings_video_debugging_enabled")?.setOnPreferenceChangeListener(
            object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
                    val res = newValue as? Boolean
                    setVideoDebuggingEnabled(res ?: false)
                    return true
                }
            }
        )

        // The summary captures the channel id once at setup, while the click handler reads it
        // again, so the copied value is the current one.
        findPreference<Preference>("ua_device_id")!!.apply {
            summary = UAirship.shared().channel.id

            setOnPreferenceClickListener {
                // Copy device id
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("CHANNEL ID", UAirship.shared().channel.id)
                clipboard.setPrimaryClip(clip)
                true
            }
        }

        // Each text preference gets the shared listener, which is then called directly to set the
        // initial summary; a direct call changes only the summary and stores nothing. For example,
        // an empty spoof-state text shows the no-state-set string.
        editTextDebugPrefs.forEach { pref ->
            findPreference<EditTextPreference>(pref)!!.let {
                it.onPreferenceChangeListener = mTextPrefChangeListener
                val summary = getDefaultSummaryIfTextPrefIsEmpty(pref, it.text)
                mTextPrefChangeListener.onPreferenceChange(it, summary)
            }
        }

        findPreference<Preference>("view_api_requests")?.setOnPreferenceClickListener {
            startActivity(
                Chucker.getLaunchIntent(requireContext())
            )
            true
        }

        // Saves an empty teams list to the cache, clears lobby state, and nulls the stored teams
        // JSON, league id and sport.
        findPreference<Preference>("clear_data_cache")?.setOnPreferenceClickListener { it ->
            FantasyDataUtils.saveUserFantasyTeamsToCache(
                fantasySharedPref,
                emptyList()
            )

            // Clear Lobby Pref
            lobbyPref.clear()

            fantasySharedPref.userFantasyTeamsJson = null
            fantasySharedPref.currentLeagueId = null
            fantasySharedPref.currentSport = null
            Toast.makeText(
                it.context.applicationContext,
                "User Teams Cleared", Toast.LENGTH_SHORT
            ).show()
            true
        }

        // The toast shows liveScoringCookie as read from the shared prefs right after the cookie
        // call.
        findPreference<Preference>("clear_live_scoring_cookie")?.setOnPreferenceClickListener { it ->

            FantasyUtils.setWebViewCookie(it.context, "")
            Toast.makeText(
                it.context.applicationContext,
                "Live Scoring Cookie Cleared: ${fantasySharedPref.liveScoringCookie}", Toast.LENGTH_SHORT
            ).show()
            true
        }

        findPreference<Preference>("clear_fms_timestamp_ttl")?.setOnPreferenceClickListener { it ->
            fantasySharedPref.fmsTtl = 0L
            fantasySharedPref.fmsTimestamp = 0L
            Toast.makeText(
                it.context.applicationContext,
                "FMS TIMESTAMP & TTL CLEARED!", Toast.LENGTH_SHORT
            ).show()
            true
        }
    }

    /**
     * These keys must exist in the XML as EditTextPreference and match the cases in
     * getDefaultSummaryIfTextPrefIsEmpty. Otherwise the !! lookup throws or no placeholder is
     * shown.
     */
    val editTextDebugPrefs =
        arrayOf(
            "pref_debug_settings_fantasy_api_host",
            "pref_debug_settings_gametracker_url",
            "pref_debug_settings_privacy_region",
            "pref_debug_settings_spoof_state"
        )

    /**
     * Property initializers run at construction, before onCreatePreferences, so this listener is
     * ready when setupDebugSettings uses it. The String cast throws for any other value type.
     */
    var mTextPrefChangeListener: Preference.OnPreferenceChangeListener =
        object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(
                preference: Preference,
                newValue: Any
            ): Boolean {
                val value = newValue as String
                preference.summary = getDefaultSummaryIfTextPrefIsEmpty(preference.key, value)
                return true
            }
        }

    /**
     * Returns the text when it has content. When the text is null or empty, the four known keys
     * get their placeholder string and any other key gets an empty string.
     */
    private fun getDefaultSummaryIfTextPrefIsEmpty(
        prefKey: String,
        summaryTxt: String?
    ): String {
        if (summaryTxt.isNullOrEmpty()) {
            return when (prefKey) {
                "pref_debug_settings_spoof_state" -> getString(R.string.pref_no_state_set)
                "pref_debug_settings_privacy_region" -> getString(R.string.pref_no_privacy_region_set)
                "pref_debug_settings_gametracker_url" -> getString(R.string.pref_no_gametracker_url_set)
                "pref_debug_settings_fantasy_api_host" -> getString(R.string.pref_no_fantasy_api_host_set)
                else -> summaryTxt ?: ""
            }
        }
        return summaryTxt
    }
}
