/*
 * Builds the general settings screen from an XML preference resource, then removes or wires
 * entries based on login state, Android version, and the sport and league stored in shared
 * preferences. onAttach runs first and captures the host activity as the teams provider, which
 * later decides whether the notification entry is enabled. Every clickable entry goes through the
 * single onPreferenceClick dispatcher, which switches on the key and hands off to a small handler.
 * The handlers start activities, open the consent preference centre, log out, or copy a channel
 * id. Companion helpers reset cached values in shared preferences.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeActivity
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeLoginEvent
import com.renvivex.sports.fantasy.ui.login.LoginActivity
import com.renvivex.sports.fantasy.ui.navmenu.providers.UserTeamsProvider
import com.renvivex.sports.fantasy.util.AccountUtils
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.orhanobut.logger.Logger
import com.urbanairship.UAirship

import org.greenrobot.eventbus.EventBus

class GeneralPrefsFragment: PreferenceFragmentCompat(),
    Preference.OnPreferenceClickListener {

    /**
     * Keys of the text debug entries that getDefaultSummaryIfTextPrefIsEmpty gives a fallback
     * summary when empty; each of the six has its own branch there.
     */
    val editTextDebugPrefs = arrayOf(
        "pref_debug_settings_fantasy_api_host",
        "pref_debug_settings_gametracker_url",
        "pref_debug_settings_gametracker_url_params",
        "pref_debug_settings_spoof_state",
        "pref_debug_settings_privacy_country",
        "pref_debug_settings_privacy_region",
    )

    /**
     * Filled in onCreatePreferences, where a null login id becomes the empty string;
     * setupMySettings treats empty as signed out.
     */
    private var mUserId: String? = null
    /**
     * Stays null when the host activity does not implement UserTeamsProvider, and then hasLeagues
     * returns false.
     */
    private var mTeamsProvider: UserTeamsProvider? = null

    /**
     * Runs before onCreatePreferences, so the provider is already set when setupMySettings calls
     * hasLeagues.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is UserTeamsProvider) {
            mTeamsProvider = context
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val ctx = requireContext()
        val sp = FantasySharedPref(ctx)
        mUserId = sp.loginUserId ?: ""

        // The resource has to be added before the setup calls, because each one looks up
        // preferences by key and several use !! on the result.
        addPreferencesFromResource(R.xml.general_prefs)
        setupDoNotSellMyInfo()
        setupRateAppPref()
        setupAppVersion()
        setupMySettings()
        setupDebugSettings()
        setupHelpCenter()
    }

    /**
     * The debug category is removed every time the resource defines it; if the category is
     * missing, nothing happens.
     */
    private fun setupDebugSettings() {
        val debugPrefs = findPreference<PreferenceCategory>("debug_settings")
        if (debugPrefs != null) {
            preferenceScreen.removePreference(debugPrefs)
        }
    }

    /**
     * Sets the new text as the summary, or a fallback string when the text is empty; returning
     * true lets the new value be stored. A value that is not a String throws on the cast.
     */
    var mTextPrefChangeListener: Preference.OnPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
        override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
            val summaryTxt = newValue as String
            val keyTxt = preference.key

            preference.summary = getDefaultSummaryIfTextPrefIsEmpty(keyTxt, summaryTxt)
            return true
        }
    }

    /**
     * Keeps the input unless it is null or empty and the key matches a branch; unknown keys pass
     * through unchanged. Example: spoof_state with "" gives the pref_no_state_set text, and an
     * unknown key with null gives "".
     */
    private fun getDefaultSummaryIfTextPrefIsEmpty(
        prefKey: String,
        summaryTxtParam: String?
    ): String {
        var summaryTxt = summaryTxtParam;
        if (summaryTxtParam.isNullOrEmpty()) {
            when (prefKey) {
                "pref_debug_settings_fantasy_api_host" -> summaryTxt =
                    getString(R.string.pref_no_fantasy_api_host_set)

                "pref_debug_settings_spoof_state" -> summaryTxt =
                    getString(R.string.pref_no_state_set)

                "pref_debug_settings_gametracker_url" -> summaryTxt =
                    getString(R.string.pref_no_gametracker_url_set)

                "pref_debug_settings_gametracker_url_params" ->
                    summaryTxt =
                        getString(R.string.pref_no_gametracker_url_params_set)

                "pref_debug_settings_privacy_country" ->
                    summaryTxt =
                        getString(R.string.pref_no_country_set)

                "pref_debug_settings_privacy_region" ->
                    summaryTxt =
                        getString(R.string.pref_no_country_set)
            }
        }

        return summaryTxt ?: ""
    }

    /**
     * Accepts every change after showing a restart-required toast; the app is not restarted here.
     */
    var restartAppPrefChangeListener: Preference.OnPreferenceChangeListener =
        object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
                val context = requireContext()
                Toast.makeText(context.applicationContext, R.string.restart_required,
                    Toast.LENGTH_LONG).show()
                return true
            }
        }

    private fun setupMySettings() {
        val appSettings = findPreference<PreferenceCategory>("my_settings")
        val themePref = findPreference<ListPreference>("pref_theme")
        // On Android 10 and later the theme list is wired to a live change handler; on older
        // versions the entry is removed from its category.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 or later
            themePref?.setOnPreferenceChangeListener { _, newValue ->
                val themeText = newValue as String
                val autoText = requireContext().getString(R.string.pref_theme_auto)
                val lightText = requireContext().getString(R.string.pref_theme_light)
                val darkText = requireContext().getString(R.string.pref_theme_dark)
                // Compares the chosen value with the localized display strings, so a value that
                // matches none of them falls back to following the system. Example: picking the
                // dark string gives MODE_NIGHT_YES.
                val newMode = when (themeText) {
                    autoText -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    lightText -> AppCompatDelegate.MODE_NIGHT_NO
                    darkText -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
                // Applies the mode app-wide right away; returning true also lets the preference
                // store the chosen value.
                AppCompatDelegate.setDefaultNightMode(newMode)
                true
            }
        } else if(themePref != null && appSettings != null) {
            appSettings.removePreference(themePref)
        }

        // When signed out, the notification and sign-out entries are removed and only sign-in
        // stays clickable; the !! below throws if the resource has no sign_in.
        if (mUserId.isNullOrEmpty()) {
            val notificationPref = findPreference<Preference>("manage_notifications")
            if (notificationPref != null && appSettings != null) {
                appSettings.removePreference(notificationPref)
            }
            val signOutPref = findPreference<Preference>("sign_out")
            if (signOutPref != null && appSettings != null) {
                appSettings.removePreference(signOutPref)
            }

            findPreference<Preference>("sign_in")!!.apply {
                onPreferenceClickListener = this@GeneralPrefsFragment
            }
        } else {
            // When signed in, sign-in is removed and sign-out shows the user id in its summary.
            val signInPref = findPreference<Preference>("sign_in")
            if (signInPref != null) {
                // The category is assumed present here; a missing my_settings category throws.
                appSettings!!.removePreference(signInPref)
            }

            findPreference<Preference>("sign_out")!!.apply {
                summary = getString(R.string.pref_summary_sign_out, mUserId)
                onPreferenceClickListener = this@GeneralPrefsFragment
            }

            // With no supported, non-pending team, the entry stays visible but is disabled and
            // shows an explanatory summary instead of getting a click handler.
            findPreference<Preference>("manage_notifications")!!.apply {
                if (hasLeagues()) {
                    onPreferenceClickListener = this@GeneralPrefsFragment
                } else {
                    summary = getString(R.string.pref_summary_manage_notification_no_leagues)
                    isEnabled = false
                }
            }
        }
    }

    /**
     * Returns true for the first team that is not pending and whose sport FantasyDataUtils
     * accepts; no provider, or no such team, returns false.
     */
    private fun hasLeagues(): Boolean {
        val teamsProvider = mTeamsProvider
        if (teamsProvider == null) {
            return false
        }

        // Null teams are skipped; the first qualifying team returns at once.
        teamsProvider.userTeams.filterNotNull().forEach {
            if (!it.isPending && FantasyDataUtils.isSupportedSport(it.sport)) {
                return true
            }
        }
        return false
    }



    private fun setupAppVersion() {
        findPreference<Preference>("app_version")!!.apply {
            // The summary is a fixed version string, the same one that the repeated-tap toast in
            // handleAppVersion shows.
            summary = "4.25.32+250717"
            onPreferenceClickListener = this@GeneralPrefsFragment
        }
    }

    private fun setupRateAppPref() {
        findPreference<Preference>("rate_app")!!.apply {
            onPreferenceClickListener = this@GeneralPrefsFragment
        }
    }

    private fun setupDoNotSellMyInfo() {
        findPreference<Preference>("do_not_sell_my_personal_information")!!.apply {
            onPreferenceClickListener = this@GeneralPrefsFragment
        }
    }

    private fun setupHelpCenter() {
        val helpCenter = findPreference<PreferenceCategory>("help_center")
        val contactSupport = findPreference<Preference>("contact_support")
        val submitQuestion = findPreference<Preference>("submit_question")
        val feedback = findPreference<Preference>("feedback")

        val ctx = requireContext()
        val sp = FantasySharedPref(ctx)

        // Contact support is offered only when the sport is football and the league id is not
        // dummy-league. Any other case gets submit-question and feedback instead. Example:
        // football with dummy-league takes the first branch.
        if (sp.currentSport != "football" || sp.currentLeagueId == "dummy-league") {
            submitQuestion?.onPreferenceClickListener = this
            feedback?.onPreferenceClickListener = this
            if (contactSupport != null) {
                helpCenter?.removePreference(contactSupport)
            }
        } else {
            contactSupport?.onPreferenceClickListener = this
            if (submitQuestion != null) {
                helpCenter?.removePreference(submitQuestion)
            }

            if (feedback != null) {
                helpCenter?.removePreference(feedback)
            }
        }
    }

    /**
     * Single dispatcher for every entry that registered this fragment as its listener; keys with
     * no branch do nothing, but the click is still reported as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        // A null key becomes empty and matches no branch.
        val key = preference.key ?: ""

        when (key) {
            "app_version" -> handleAppVersion()
            "rate_app" -> handleRateApp(preference)
            "do_not_sell_my_personal_information" -> handleDoNotSellMyInfo(preference)
            "submit_question" -> handleSubmitQuestion()
            "feedback" -> handleFeedback()
            "contact_support" -> handleContactSupport()
            "sign_in" -> handleSignIn(preference)
            "sign_out" -> handleSignOut(preference)
            "manage_notifications" -> handleManageNotifications(preference)
        }
        return true
    }

    /**
     * Acts only when the host is SettingsActivity; with any other host the click is ignored.
     */
    private fun handleManageNotifications(pref: Preference) {
        val caller = activity
        if (caller is SettingsActivity) {
            caller.showManageNotifications()
        }
    }

    /**
     * Finishes the settings activity after starting login, so pressing back does not return here.
     */
    private fun handleSignIn(pref: Preference) {
        startActivity(Intent(activity, LoginActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Logs out, finishes the host, and starts league home using the builder's setAsRootActivity;
     * with a host that is not a BaseActivity, nothing happens.
     */
    private fun handleSignOut(pref: Preference) {
        val caller = activity
        if (caller is BaseActivity) {
            caller.doLogout()
            caller.finish()
            startActivity(ActivityUtils.IntentBuilder(caller, LeagueHomeActivity::class.java)
                .setAsRootActivity()
                .build())
        }
    }

    private fun handleRateApp(pref: Preference) {
        AccountUtils.rateApp(requireContext())
    }

    private fun handleDoNotSellMyInfo(pref: Preference) {
        // Creates a new SDK instance on each click; its listener copies consent choices into
        // cookies once the user confirms in the preference centre.
        val oneTrustPublicSDK = OTPublishersHeadlessSDK(requireContext())
        oneTrustPublicSDK.addEventListener(object : PrivacyUtil.BaseOTEventListener() {
            override fun onPreferenceCenterConfirmChoices() {
                super.onPreferenceCenterConfirmChoices()
                //store user choices in cookie
                PrivacyUtil.addPrivacyValueToCookies()
            }
        })

        // The preference centre opens only when the SDK returns non-empty domain group data;
        // otherwise the click only logs.
        if (oneTrustPublicSDK.getDomainGroupData().length() > 0) {
            //open preference center
            oneTrustPublicSDK.showPreferenceCenterUI(requireActivity())
        } else {
            Logger.d("Could not open OneTrust preference center");
        }
    }

    /**
     * The three help handlers differ only in the string passed to HelpCenterActivity.createIntent;
     * contact support passes an empty string.
     */
    private fun handleSubmitQuestion() {
        startActivity(HelpCenterActivity.createIntent(requireActivity(), "Submit"))
    }

    private fun handleFeedback() {
        startActivity(HelpCenterActivity.createIntent(requireActivity(), "Feedback"))
    }

    private fun handleContactSupport() {
        startActivity(HelpCenterActivity.createIntent(requireActivity(), ""))
    }

    /**
     * Counts version taps for the lifetime of this fragment instance and is never reset.
     */
    private var appVersionClickCount = 0
    private fun handleAppVersion() {
        // Ignores taps once the fragment has no context or is detached, so the requireContext
        // calls below cannot throw.
        if (context != null && !this.isDetached) {
            appVersionClickCount++

            if ((appVersionClickCount % 7) == 0)//press 7 times
            {
                Toast.makeText(requireContext().applicationContext, "4.25.32+250717", Toast.LENGTH_LONG)
                    .show()

                val clipBoard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the push channel id from the shared UAirship instance, labelled CHANNEL
                // ID.
                val clip = ClipData.newPlainText("CHANNEL ID", UAirship.shared().channel.id)
                clipBoard.setPrimaryClip(clip)
            }
        }
    }

    /**
     * Companion functions have no instance, so each helper takes the fragment as a parameter and
     * returns true, like a handled click.
     */
    companion object {

        private fun clearUserTeamsCache(
            ogFragment: GeneralPrefsFragment,
            preference: Preference,
        ): Boolean {
            val ctx = ogFragment.requireContext()
            val sp = FantasySharedPref(ctx)
            // Marks the teams cache as cleared and drops the cached teams, league and sport, so
            // league home has no stored selection when it restarts.
            sp.userFantasyTeamsLastUpdate = "cleared_data_cache"
            sp.userFantasyTeamsJson = null
            sp.currentLeagueId = null
            sp.currentSport = null

            // Posted as sticky so that a subscriber registering after the restart still receives
            // the event.
            EventBus.getDefault().postSticky(LeagueHomeLoginEvent())
            Toast.makeText(preference.context.applicationContext,
                "User Teams Cleared",
                Toast.LENGTH_SHORT).show()

            // Finishes settings first, then starts league home using the builder's root-activity
            // option.
            ogFragment.requireActivity().finish()
            ogFragment.startActivity(
                ActivityUtils.IntentBuilder(
                    ogFragment.activity, LeagueHomeActivity::class.java)
                    .setAsRootActivity()
                    .build())

            return true
        }


        /**
         * Sets the web view cookie to an empty value, then shows a toast with the
         * liveScoringCookie currently stored in shared preferences.
         */
        private fun clearLiveScoringCookie(ogFragment: GeneralPrefsFragment, cookiePref: Preference, preference: Preference): Boolean {
            val ctx = ogFragment.requireContext()
            val sp = FantasySharedPref(ctx)
            ActivityUtils.setWebViewCookie(cookiePref.context, "")

            Toast.makeText(preference.context.applicationContext,
                "Live Scoring Cookie Cleared: ${sp.liveScoringCookie}",
                Toast.LENGTH_SHORT).show()
            return true
        }

        /**
         * Performs the same steps as clearLiveScoringCookie.
         */
        private fun clearLiveScoringCookieAlt(ogFragment: GeneralPrefsFragment, cookiePref: Preference, preference: Preference): Boolean {
            val ctx = ogFragment.requireContext()
            val sp = FantasySharedPref(ctx)
            ActivityUtils.setWebViewCookie(cookiePref.context, "")

            Toast.makeText(preference.context.applicationContext,
                "Live Scoring Cookie Cleared: ${sp.liveScoringCookie}",
                Toast.LENGTH_SHORT).show()
            return true
        }

        /**
         * Sets both FMS values in shared preferences to zero and confirms with a short toast.
         */
        private fun clearFmsTimestampAndTtl(ogFragment: GeneralPrefsFragment, preference: Preference): Boolean {
            val ctx = ogFragment.requireContext()
            val sp = FantasySharedPref(ctx)
            sp.fmsTtl = 0L
            sp.fmsTimestamp = 0L

            Toast.makeText(preference.context.applicationContext,
                "FMS TIMESTAMP & TTL CLEARED!",
                Toast.LENGTH_SHORT).show()
            return true
        }
    }
}
