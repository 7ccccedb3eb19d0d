/*
 * Shows a league's push alert settings as checkbox preferences and sends the user's choices back
 * through SettingsViewModel. On resume it either rebuilds the screen from a cached
 * NotificationBody or requests one, and handlePushSettingsResponse stores the body before
 * buildPreferences turns the alerts into checkboxes under category headers. Each builder registers
 * a subscription object in mSubConfig and attaches listeners that edit that same object, set
 * pushSettingsDirty and post PushSettingsChangedEvent, so saveNotificationSettings sends the
 * current selections. Progress and failures are reported over EventBus, and retries come back as
 * sticky RetryApiRequestEvents matched by tag.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.notifications.Alert
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody
import com.renvivex.sports.fantasy.event.CommonEvents.RetryApiRequestEvent
import com.renvivex.sports.fantasy.event.CommonEvents.ToggleProgressBarEvent
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.DaySubscription
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.SimpleSubscription
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.TimeByDaySubscription
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.TimeSubscription
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.PushAlertsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdatePushAlertsRequest
import com.renvivex.sports.fantasy.settings.LeagueChat
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.settings.Events.PushSettingsChangedEvent
import com.renvivex.sports.fantasy.ui.settings.Events.PushSettingsSavedEvent
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.orhanobut.logger.Logger

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PushNotificationsFragment : PreferenceFragmentCompat() {
    private val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * Read from the arguments in onCreatePreferences and sent with each fetch; an absent id
     * becomes an empty string only inside mSubConfig.
     */
    var mDeviceId: String? = null
    var mLeagueKey: FantasyLeagueKey? = null
    /**
     * Holds the subscriptions that saveNotificationSettings sends. buildPreferences clears it and
     * the builders refill it, one subscription per alert shown.
     */
    var mSubConfig: AlertSubscriptionConfig? = null
    var mLeagueChatPref: LeagueChat? = null

    /**
     * Set by every checkbox listener and cleared only when an update succeeds; rebuilding the
     * screen does not reset it.
     */
    private var pushSettingsDirty = false

    /**
     * The server body last received or restored from saved state. While it is non-null,
     * fetchSettingsIfNecessary rebuilds from it instead of requesting again.
     */
    var mNotificationsBody: NotificationBody? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, which has already called onCreatePreferences, so the league
        // key and arguments are set before any handler can fire.
        restorePendingApiTransactions()


        settingsViewModel.pushAlertsLD.observe(this) {
            handlePushSettingsResponse(it)
        }

        // Drops the update observer that restorePendingApiTransactions just attached for this
        // owner, so handleUpdatePushSettingsResponse is registered once.
        settingsViewModel.updatePushSettingsLD.removeObservers(this)
        settingsViewModel.updatePushSettingsLD.observe(this) {
            handleUpdatePushSettingsResponse(it)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The "extra_sport" and "extra_league_id" keys must match the literals written by
        // newInstance.
        val args = arguments ?: Bundle.EMPTY
        val sport = args.getString("extra_sport")
        val leagueId = args.getString("extra_league_id")
        mLeagueKey = FantasyLeagueKey(sport, leagueId)
        mDeviceId = args.getString(ARG_DEVICE_ID)
        mSubConfig = AlertSubscriptionConfig(mDeviceId ?: "")
        mLeagueChatPref = LeagueChat(requireContext())

        if (savedInstanceState != null) {
            // onSaveInstanceState writes this bag on every save, so state saved by this fragment
            // always contains it. The item may still be null if nothing had been fetched, which
            // makes onResume fetch again.
            val bag = savedInstanceState.getParcelable<KFreezerBag<NotificationBody>>(ARG_NOTIFICATION_BODY)
            mNotificationsBody = bag!!.item
        }
        addPreferencesFromResource(R.xml.push_notifications_prefs)
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with the unregister in onPause. A sticky RetryApiRequestEvent
        // posted while paused is delivered here on register.
        EventBus.getDefault().register(this)
        fetchSettingsIfNecessary()
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    private fun fetchSettingsIfNecessary() {
        if (mNotificationsBody != null) {
            // A restored body leaves an empty screen after a recreate, so preferences are rebuilt
            // from it; if the screen already has rows, nothing is redone.
            if (preferenceScreen.preferenceCount < 1) {
                buildPreferences()
            }
            return
        }

        EventBus.getDefault().post(ToggleProgressBarEvent(true))
        // mLeagueKey is set in onCreatePreferences, so the !! holds here.
        // handlePushSettingsResponse, wired in onCreate, consumes pushAlertsLD.
        settingsViewModel.pushAlertsRequest.postValue(PushAlertsRequest(
            mLeagueKey!!.sport,
            mLeagueKey!!.leagueId,
            mDeviceId
        ))
    }

    // Keep the notification bodies on hand if we have them, and stuff them -into- android's
    // persistent bundle, if the activity is destroyed for some reason, this will cause
    // the original notification bodies to be restored to the fragment with no API hits necessary
    override fun onSaveInstanceState(outState: Bundle) {
        val body = mNotificationsBody
        outState.putParcelable(ARG_NOTIFICATION_BODY, KFreezerBag(NotificationBody::class.java, body))
        super.onSaveInstanceState(outState)
    }

    // make sure any stuff that was waiting for a response was still there when I came back
    private fun restorePendingApiTransactions() {
        settingsViewModel.updatePushSettingsLD.observe(this) {
            handleUpdatePushSettingsResponse(it)
        }
    }

    fun pushSettingsAreDirty(): Boolean {
        return pushSettingsDirty
    }

    fun saveNotificationSettings() {
        EventBus.getDefault().post(ToggleProgressBarEvent(true))
        // Sends whatever mSubConfig holds at this moment, including subscriptions the user never
        // touched. The outcome is handled by handleUpdatePushSettingsResponse.
        settingsViewModel.updatePushSettings(UpdatePushAlertsRequest(
            mLeagueKey!!.sport,
            mLeagueKey!!.leagueId,
            mSubConfig
        ))
    }

    private fun handlePushSettingsResponse(response: Resource<DataOrError<NotificationBody>>) {
        when(response) {
            is Resource.Reset -> {}
            is Resource.Success -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(false))
                // A success whose DataOrError carries no body still stores null and rebuilds,
                // which shows the empty state.
                response.data?.let {
                    mNotificationsBody = it.data
                    preferenceScreen.isEnabled = true
                    buildPreferences()
                }
            }
            is Resource.Loading -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(true))
            }
            is Resource.Error -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(false))
                (activity as BaseActivity).showMsgDialogWithRetry(RETRY_TAG_FETCH_PUSH_SETTINGS, getString(R.string.error_dialog_title), response.data?.getErrorMessage(requireContext()))
            }
        }
    }

    private fun handleUpdatePushSettingsResponse(response: Resource<DataOrError<UserSubscriptionBody>>) {
        when(response) {
            is Resource.Reset -> {}
            is Resource.Success -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(false))
                // The only place the dirty flag is cleared; PushSettingsSavedEvent follows so
                // listeners see the clean state.
                pushSettingsDirty = false
                EventBus.getDefault().post(PushSettingsSavedEvent())
                // Called only on the terminal states, success and error; Loading and Reset leave
                // the update result in place.
                settingsViewModel.clearUpdatePushSettings()
            }
            is Resource.Loading -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(true))
            }
            is Resource.Error -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(false))
                (activity as BaseActivity).showMsgDialogWithRetry(RETRY_TAG_UPDATE_PUSH_SETTINGS, getString(R.string.error_dialog_title), response.data?.getErrorMessage(requireContext()))

                settingsViewModel.clearUpdatePushSettings()
            }
        }
    }

    /**
     * Sticky, so a retry chosen while this fragment was unregistered is still received on the next
     * onResume. Each branch removes the event so it is not delivered again on a later register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RetryApiRequestEvent) {
        // If this event isnt for us, forget about it
        if (RETRY_TAG_FETCH_PUSH_SETTINGS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            // Retrying the fetch goes through the cache check, so it only hits the network if no
            // body is held yet.
            fetchSettingsIfNecessary()
        } else if (RETRY_TAG_UPDATE_PUSH_SETTINGS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            saveNotificationSettings()
        }
    }

    private fun buildEmptyState() {
        val pref = Preference(requireContext())
        pref.summary = getString(R.string.empty_push_notifications_settings)
        preferenceScreen.addPreference(pref)
    }

    private fun buildPreferences() {
        // A missing push_notification section and an empty alert list both end in a single summary
        // row saying there is nothing to configure.
        val pushNotifications = mNotificationsBody?.push_notification
        if (pushNotifications == null) {
            preferenceScreen.removeAll()
            buildEmptyState()
            return
        }

        // Clearing before the rebuild keeps mSubConfig in step with the checkboxes now on screen,
        // since each builder adds fresh subscription objects.
        mSubConfig!!.clear()
        preferenceScreen.removeAll()

        // Get category titles, the display order and a map of alerts per category
        val categories = pushNotifications.categories
        // category_order drives which headers appear and in what order; a category id absent from
        // it is never shown even if it has alerts.
        val displayOrder = ArrayList<String>(pushNotifications.category_order!!)
        val alertsByCategory = mutableMapOf<String, ArrayList<Alert>>()

        // Pick out all the ones that are not global
        val alerts = pushNotifications.alerts
        if (alerts.isNullOrEmpty()) {
            buildEmptyState()
            return
        }

        // Groups alerts by category_id. For example, alerts A (category "x", not global), B ("x",
        // global) and C (no category) give {"x": [A]}: B creates the entry but is not added, and C
        // is dropped.
        for (alert in alerts) {
            val catId = alert.category_id
            if (! catId.isNullOrEmpty()) {
                // category map doesnt exist yet, create it
                if (! alertsByCategory.containsKey(catId)) {
                    alertsByCategory[catId] = ArrayList()
                }

                // Only non-global alerts go in here
                if (! alert.isGlobal) {
                    alertsByCategory[catId]!!.add(alert)
                }
            }
        }

        for (category in displayOrder) {
            val categoryAlerts = alertsByCategory[category] ?: listOf()
            // Categories that only hold global alerts, or none at all, produce no header.
            if (categoryAlerts.isEmpty()) {
                continue
            }

            // Build a category header before the alerts
            val prefCat = PreferenceCategory(requireContext())
            // Adding the header to the screen before its children gives it the preference manager
            // the child checkboxes attach to.
            prefCat.title = categories!![category]
            prefCat.isIconSpaceReserved = false
            preferenceScreen.addPreference(prefCat)

            for (alert in categoryAlerts) {
                if (! alert.canCustomize()) {
                    buildSimplePref(alert, prefCat)
                } else {
                    buildCustomizablePref(alert, prefCat)
                }
            }

            // Toss an empty category header
            if (prefCat.preferenceCount < 1) {
                preferenceScreen.removePreference(prefCat)
            }
        }
    }

    /**
     * Shared by the day checkboxes of one alert; each one adds or removes only its own day in the
     * single DaySubscription registered in mSubConfig.
     */
    private inner class DayListener(var mSubscription: DaySubscription, var mDay: String?) : Preference.OnPreferenceChangeListener {
        override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
            // CheckBoxPreference hands its new checked state as a Boolean. Returning true lets the
            // checkbox take the new value.
            if (newValue as Boolean) {
                mSubscription.addDay(mDay ?: "")
            } else {
                mSubscription.remove(mDay ?: "")
            }
            pushSettingsDirty = true
            notifyPushSettingsChanged()
            return true
        }
    }

    /**
     * One instance per day and time checkbox; all of them edit the same TimeByDaySubscription,
     * keyed by the raw day index and time string.
     */
    private inner class TimeByDayListener(var mSubscription: TimeByDaySubscription, var mDay: String?, var mTime: String) : Preference.OnPreferenceChangeListener {
        override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
            if (newValue as Boolean) {
                mSubscription.setTimeAndDay(mDay ?: "", mTime)
            } else {
                mSubscription.remove(mDay ?: "", mTime)
            }
            pushSettingsDirty = true
            notifyPushSettingsChanged()
            return true
        }
    }

    /**
     * Stores the raw time string, such as "1330", not the formatted title shown on the checkbox.
     */
    private inner class TimeListener(var mSubscription: TimeSubscription, var mTime: String) : Preference.OnPreferenceChangeListener {
        override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
            if (newValue as Boolean) {
                mSubscription.addTime(mTime)
            } else {
                mSubscription.remove(mTime)
            }
            pushSettingsDirty = true
            notifyPushSettingsChanged()
            return true
        }
    }

    private fun buildSimplePref(alert: Alert, prefCat: PreferenceCategory) {
        val pref = CheckBoxPreference(requireContext())
        // Not persistent, so the checked state comes only from the server body each time the
        // screen is built.
        pref.isPersistent = false
        pref.title = alert.name
        // A simple alert counts as subscribed whenever any user_subscription is present, whatever
        // it contains.
        val subscribed = alert.user_subscription != null
        pref.isChecked = subscribed
        pref.isIconSpaceReserved = false

        val sub = SimpleSubscription(alert.id ?: "")
        sub.isActive = subscribed
        prefCat.addPreference(pref)
        mSubConfig!!.addSimpleSubscription(sub)

        // set initial state in prefs for league chat
        if ("chat" == alert.type) {
            // Seeds LeagueChat's local chat notification flag for this league from the server
            // state. Later checkbox changes do not update it here.
            mLeagueChatPref!!.setChatNotificationsEnabled(mLeagueKey!!, subscribed)
        }

        pref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val sub = mSubConfig!!.getSimpleSubscription(alert.id ?: "")
            if (newValue is Boolean) {
                sub.isActive = newValue
            }
            pushSettingsDirty = true
            notifyPushSettingsChanged()
            true
        }
    }

    private fun buildCustomizablePref(alert: Alert, prefCat: PreferenceCategory) {
        // Times by day take precedence and return at once. Otherwise an alert can show both time
        // and day checkboxes, time ones first, when it allows both.
        if (alert.canCustomizeTime() && ! alert.times_by_day.isNullOrEmpty()) {
            buildTimeByDayPref(alert, prefCat)
            return
        }
        else if (alert.canCustomizeTime() && ! alert.times.isNullOrEmpty()) {
            buildTimePref(alert, prefCat)
        }

        if (alert.canCustomizeDay()) {
            buildDayPref(alert, prefCat)
        }
    }

    private fun hasTimeForDay(userSub: Alert?, day: String, time: String): Boolean {
        if (userSub == null || userSub.times_by_day.isNullOrEmpty()) {
            return false
        }

        // Looks in the user's subscription, not the alert's offered options; for example, a
        // user_subscription whose times_by_day maps "1" to ["0930"] checks only Monday at 9:30.
        val timesForDay = userSub.times_by_day!![day]

        return if (timesForDay.isNullOrEmpty()) {
            false
        }
        else {
            timesForDay.contains(time)
        }
    }

    private fun hasTime(userSub: Alert?, time: String): Boolean {
        return userSub != null
            && ! userSub.times.isNullOrEmpty()
            && userSub.times!!.contains(time)
    }

    private fun hasDay(userSub: Alert?, day: String): Boolean {
        return userSub != null
            && ! userSub.days.isNullOrEmpty()
            && userSub.days!!.contains(day)
    }

    private fun buildTimeByDayPref(alert: Alert, prefCat: PreferenceCategory) {
        if (alert.times_by_day.isNullOrEmpty()) {
            return
        }

        val userSub = alert.user_subscription

        val timesByDay = alert.times_by_day
        // Days are sorted as strings, so "0" to "6" come out Sunday to Saturday.
        val days = ArrayList<String>(timesByDay!!.keys).sorted()
        // Make sure there are no nulls in the day list
        val sub = TimeByDaySubscription(alert.id ?: "", days.filterNotNull())

        mSubConfig!!.addTimeByDaySubscription(sub)
        for (day  in days) {
            var times: List<String> = timesByDay[day]!!
            for (time in times) {
                val daytime = formatDayAndTime(day, time)
                val pref = CheckBoxPreference(requireContext())
                pref.isPersistent = false
                pref.title = daytime
                pref.isIconSpaceReserved = false

                val checkedState = hasTimeForDay(userSub, day, time)
                pref.isChecked = checkedState
                prefCat.addPreference(pref)

                // Pre-checked pairs are seeded into the subscription so an unchanged save resends
                // the user's existing choices.
                if (checkedState) {
                    sub.setTimeAndDay(day, time)
                    Logger.d("day and time : %s %s", day, time)
                }
                pref.onPreferenceChangeListener = TimeByDayListener(sub, day, time)
            }
        }
    }

    private fun buildTimePref(alert: Alert, prefCat: PreferenceCategory) {
        val times = alert.times
        val userSub = alert.user_subscription

        if (times.isNullOrEmpty()) {
            return
        }

        val sub = TimeSubscription(alert.id ?: "")
        mSubConfig!!.addTimeSubscription(sub)
        // The times list was checked non-empty above. Each checkbox is titled with convertTime,
        // such as "1:30 PM EST" for "1330", while the subscription keeps "1330".
        for (timeNum in times!!) {
            val time = convertTime(timeNum)
            val pref = CheckBoxPreference(requireContext())
            pref.isPersistent = false
            pref.title = time
            pref.isIconSpaceReserved = false

            val checkedState = hasTime(userSub, timeNum)
            pref.isChecked = checkedState
            if (checkedState) {
                sub.addTime(timeNum)
            }

            pref.onPreferenceChangeListener = TimeListener(sub, timeNum)
            prefCat.addPreference(pref)
        }
    }

    private fun buildDayPref(alert: Alert, prefCat: PreferenceCategory) {
        val days = alert.days
        val userSub = alert.user_subscription
        if (days.isNullOrEmpty()) {
            return
        }

        val sub = DaySubscription(alert.id ?: "")
        mSubConfig!!.addDaySubscription(sub)
        for (dayNum in days!!) {
            // Any value other than "0" to "6" yields an empty title, but the raw value is still
            // stored and sent.
            val day = convertDayIndexToName(dayNum)
            val pref = CheckBoxPreference(requireContext())
            pref.isPersistent = false
            pref.title = day
            pref.isIconSpaceReserved = false
            val checkedState = hasDay(userSub, dayNum)
            pref.isChecked = checkedState
            if (checkedState) {
                sub.addDay(dayNum)
            }
            pref.onPreferenceChangeListener = DayListener(sub, dayNum)
            prefCat.addPreference(pref)
        }
    }

    private fun convertDayIndexToName(day: String?): String {
        return when (day) {
            "0" -> "Sunday"
            "1" -> "Monday"
            "2" -> "Tuesday"
            "3" -> "Wednesday"
            "4" -> "Thursday"
            "5" -> "Friday"
            "6" -> "Saturday"
            else -> ""
        }
    }

    private fun convertTime(time: String): String {
        // Needs at least four characters passing FantasyDataUtils.POSITIVE_INTEGER; the first two
        // are hours and the next two are minutes. Anything else gives an empty label.
        if (time.isEmpty() || time.length < 4 || ! FantasyDataUtils.POSITIVE_INTEGER.matcher(time).matches()) {
            return ""
        }

        val hours = time.substring(0, 2)
        val minutes = time.substring(2, 4)
        val hourNum = FantasyDataUtils.defaultIfNotInteger(hours, -1)
        // Traced examples: "1330" gives hour 13 and "1:30 PM EST"; "1200" gives "12:00 PM EST";
        // "0005" gives hour 0 and "12:05 AM EST"; "0930" gives "9:30 AM EST".
        return if (hourNum >= 12) {
            // Noon hour is shown as 12 PM
            String.format(Locale.US, "%d:%s PM EST", (if (hourNum == 12) 12 else hourNum - 12), minutes)
        } else {
            // Midnight hour is shown as 12 AM
            String.format(Locale.US, "%d:%s AM EST", (if (hourNum == 0) 12 else hourNum), minutes)
        }
    }

    private fun formatDayAndTime(day: String, time: String): String {
        // Example: day "1" with time "0930" gives "Monday 9:30 AM EST".
        return String.format(Locale.US, "%s %s", convertDayIndexToName(day), convertTime(time))
    }

    private fun notifyPushSettingsChanged() {
        // Posted after every checkbox change, right after pushSettingsDirty is set.
        EventBus.getDefault().post(PushSettingsChangedEvent())
    }

    companion object {
        const val RETRY_TAG_FETCH_PUSH_SETTINGS = "retry_tag_fetch_push_settings"
        private const val ARG_DEVICE_ID = "device_id"
        const val RETRY_TAG_UPDATE_PUSH_SETTINGS = "retry_tag_update_push_settings"
        private const val TAG = "PushNotificationsFragment"
        private const val ARG_NOTIFICATION_BODY = "arg_notification_body"
        const val STATE_IS_UPDATING_PUSH_SETTINGS = "STATE_IS_UPDATING_PUSH_SETTINGS"
        /**
         * The league and sport keys are literals that onCreatePreferences reads back under the
         * same names; the device id uses ARG_DEVICE_ID on both sides.
         */
        fun newInstance(deviceId: String?, leagueId: String?, sport: String?): PushNotificationsFragment {
            val extras = Bundle()
            extras.putString("extra_league_id", leagueId)
            extras.putString(ARG_DEVICE_ID, deviceId)
            extras.putString("extra_sport", sport)
            val frag = PushNotificationsFragment()
            frag.arguments = extras
            return frag
        }
    }
}
