/*
 * Loads the push-alert settings for one fantasy team on this device and turns them into category
 * rows that the UI can toggle, then saves the user's edits. At init it reads the Urban Airship
 * channel id, builds an empty AlertSubscriptionConfig, reads the team from the navigation args and
 * starts a fetch. buildNotifications clears that config and refills it with one subscription
 * object per alert. Each row's listener changes the same subscription object and recomputes a
 * dirty flag. The flag compares the config's JSON with a snapshot taken after a successful load or
 * save. Load progress goes out on one StateFlow and save progress and the dirty flag on another.
 */
package com.renvivex.sports.fantasy.ui.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.league.notifications.Alert
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.PushNotification
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.DaySubscription
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.SimpleSubscription
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.TimeByDaySubscription
import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig.TimeSubscription
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.PushAlertsRequest
import com.renvivex.sports.fantasy.repository.UpdatePushAlertsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.Logger
import com.urbanairship.UAirship
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Runs as an AndroidViewModel, and the SavedStateHandle must carry the TeamNotificationsFragment
 * args, because the team is read from them during init.
 */
class TeamNotificationsViewModel @Inject constructor(
    app: Application,
    val fantasySharedPref: FantasySharedPref,
    private val repo: FantasyRepository,
    private val state: SavedStateHandle,
    private val notificationsRepository: NotificationsRepository
) : AndroidViewModel(app) {

    /**
     * Load state: loading is true while the alerts request runs, and notifications stays null
     * until the request ends, when it holds the data or error resource.
     */
    private val _teamNotificationsUiState = MutableStateFlow(TeamNotificationsUiState())
    val teamNotificationsUiState: StateFlow<TeamNotificationsUiState> = _teamNotificationsUiState

    /**
     * Save state: the result of the last save plus isDirty, which the row listeners refresh on
     * every toggle.
     */
    private val _saveTeamNotificationsUiState = MutableStateFlow(SaveTeamNotificationsUiState())
    val saveTeamNotificationsUiState: StateFlow<SaveTeamNotificationsUiState> =
        _saveTeamNotificationsUiState

    /**
     * Baseline JSON of the config. It is set after a successful load or save and reset to null
     * when a load fails.
     */
    var originalAlertSubscriptionConfigJson: String? = null

    /**
     * Channel id from Urban Airship. It is sent as the device in the load request, and an empty
     * string goes into the config when it is null.
     */
    var deviceId: String? = null
    var alertSubscriptionConfig: AlertSubscriptionConfig? = null
    var fantasyTeam: FantasyTeam? = null

    /**
     * The config must exist before fetchTeamNotifications runs, because buildNotifications
     * dereferences it with !!.
     */
    init {
        deviceId = UAirship.shared().channel.id
        alertSubscriptionConfig = AlertSubscriptionConfig(deviceId ?: "")
        fantasyTeam = TeamNotificationsFragmentArgs.fromSavedStateHandle(state).fantasyTeam
        fetchTeamNotifications()
    }

    /**
     * Compares serialized JSON rather than tracking edits, so checking a row and then unchecking
     * it again gives false whenever toJson serializes equal state the same way.
     */
    fun isAlertSubscriptionConfigDirty(): Boolean {
        return alertSubscriptionConfig?.toJson() != originalAlertSubscriptionConfigJson
    }

    private fun fetchTeamNotifications() {
        Logger.d(
            "fetchTeamNotifications - sport: ${fantasyTeam?.sport} leagueId: ${fantasyTeam?.leagueId} deviceId: $deviceId"
        )
        viewModelScope.launch(Dispatchers.IO) {
            // Clears any earlier save result, so a reload does not show a stale saved or error
            // state.
            _saveTeamNotificationsUiState.value = SaveTeamNotificationsUiState()
            _teamNotificationsUiState.value = _teamNotificationsUiState.value.copy(loading = true, notifications = null)
            val request = PushAlertsRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                deviceId = deviceId
            )
            val response = fetchNetworkResource {
                notificationsRepository.getAlerts(request)
            }.run {
                when {
                    isSuccessful() -> {
                        // The snapshot is taken inside also, after buildNotifications has refilled
                        // the config from the server's user subscriptions. The server state
                        // therefore becomes the baseline, and a fresh load reads as not dirty.
                        this.toData(
                            data = buildNotifications(notificationsBody = this.data)
                        ).also { originalAlertSubscriptionConfigJson = alertSubscriptionConfig?.toJson() }
                    }
                    else -> {
                        // With no baseline, the dirty check compares against null.
                        originalAlertSubscriptionConfigJson = null
                        this.toError()
                    }
                }
            }
            _teamNotificationsUiState.value = _teamNotificationsUiState.value.copy(
                loading = false,
                notifications = response
            )
        }
    }

    /**
     * Sends the whole current config for the team's sport and league, publishing loading first and
     * then the result together with a recomputed dirty flag.
     */
    fun saveTeamNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            _saveTeamNotificationsUiState.value = _saveTeamNotificationsUiState.value.copy(loading = true, notificationsSaved = null)
            // Serialized before the request, so the baseline is what was actually sent. Toggles
            // made while the request is in flight leave isDirty true at the end.
            val savedConfigJson = alertSubscriptionConfig?.toJson()
            val request = UpdatePushAlertsRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                pushConfig = alertSubscriptionConfig
            )
            val response = fetchNetworkResource {
                notificationsRepository.savePushAlertsUserSubscription(request)
            }.run {
                when {
                    isSuccessful() -> this.toData(data = true)
                        .also { originalAlertSubscriptionConfigJson = savedConfigJson }
                    else -> this.toError()
                }
            }
            // Dirty is recomputed here rather than set to false, because the user may have edited
            // rows during the save.
            _saveTeamNotificationsUiState.value = _saveTeamNotificationsUiState.value.copy(
                loading = false,
                notificationsSaved = response,
                isDirty = isAlertSubscriptionConfigDirty()
            )
        }
    }

    /**
     * Rebuilds the config and returns rows grouped by category in category_order. Alerts with no
     * category id are skipped. Global alerts still register their category but add no rows. A
     * category with no non-global alerts, or whose alerts produce no rows, is dropped. For
     * example, order ["a","b"] where "b" holds only global alerts gives one category, "a". Returns
     * an empty list when push_notification or its alerts are missing, and the clear runs before
     * the alerts check, so in that case the config is left empty.
     */
    private fun buildNotifications(notificationsBody: NotificationBody?): List<FantasyPushNotification> {
        if (notificationsBody?.push_notification == null) {
            return emptyList()
        }
        alertSubscriptionConfig!!.clear()
        val pushNotification: PushNotification = notificationsBody.push_notification!!
        val categories: Map<String, String>? = pushNotification.categories
        val categoryOrder: List<String> = ArrayList(pushNotification.category_order!!)
        // Category id to non-global alerts. Categories absent from category_order are never shown.
        val alertsByCategory: MutableMap<String, ArrayList<Alert>> = HashMap()
        if (pushNotification.alerts.isNullOrEmpty()) {
            return emptyList()
        }
        for (alert in pushNotification.alerts ?: emptyList()) {
            if (alert.category_id.isNullOrEmpty()) {
                continue
            }
            // A category seen only through global alerts gets an empty list here, which is skipped
            // at the order loop.
            if (!alertsByCategory.containsKey(alert.category_id)) {
                alertsByCategory[alert.category_id!!] = ArrayList()
            }
            if (!alert.isGlobal) {
                alertsByCategory[alert.category_id]!!.add(alert)
            }
        }
        val prefCats = ArrayList<FantasyPushNotification>()
        for (catId in categoryOrder) {
            val alerts: List<Alert> = alertsByCategory[catId] ?: emptyList()
            if (alerts.isEmpty()) {
                continue
            }
            // Falls back to an empty title when the categories map has no name for the id.
            val prefCategory = FantasyPushNotification(
                categoryTitle = categories?.get(catId) ?: ""
            )
            prefCats.add(prefCategory)
            for (alert in alerts) {
                Logger.d("build alert: ${alert.name}")
                // Alerts that cannot be customized become a single on/off row; the rest may expand
                // into several time or day rows.
                if (!alert.canCustomize()) {
                    buildSimplePref(alert, prefCategory)
                } else {
                    buildCustomizablePref(alert, prefCategory)
                }
            }
            // A customizable alert can add no rows, for example when it allows time changes but
            // has neither times nor times_by_day and does not allow day changes.
            if (prefCategory.alerts.isEmpty()) {
                prefCats.remove(prefCategory)
            }
        }

        Logger.d(prefCats.toString())
        return prefCats
    }

    /**
     * One row per alert, checked when the alert carries a user_subscription, with a
     * SimpleSubscription whose isActive starts at that same value.
     */
    private fun buildSimplePref(alert: Alert, prefCat: FantasyPushNotification) {
        val hasUserSub = alert.user_subscription != null
        val pref = FantasyPushNotificationAlert(
            title = alert.name ?: "",
            isChecked = hasUserSub
        )
        val simpleSubscription = SimpleSubscription(alert.id ?: "")
        simpleSubscription.isActive = hasUserSub
        prefCat.alerts.add(pref)
        alertSubscriptionConfig!!.addSimpleSubscription(simpleSubscription)
        if ("chat" == alert.type) {
        }
        // The listener looks the subscription up in the config by alert id instead of holding the
        // local object.
        pref.onCheckedChangeListener = object : AlertOnCheckChangedListener {
            override fun onCheckChanged(isChecked: Boolean) {
                alertSubscriptionConfig!!.getSimpleSubscription(alert.id ?: "").isActive = isChecked
                pref.isChecked = isChecked

                _saveTeamNotificationsUiState.value = _saveTeamNotificationsUiState.value.copy(
                    isDirty = isAlertSubscriptionConfigDirty()
                )
            }
        }
    }

    /**
     * times_by_day takes precedence over times and returns early. A plain times alert falls
     * through, so it can get both time rows and day rows.
     */
    private fun buildCustomizablePref(alert: Alert, prefCat: FantasyPushNotification) {
        if (alert.canCustomizeTime()) {
            if (!alert.times_by_day.isNullOrEmpty()) {
                buildTimeByDayPref(alert, prefCat)
                // Time-by-day alerts already cover the days, so no separate day preference
                return
            } else if (!alert.times.isNullOrEmpty()) {
                buildTimePref(alert, prefCat)
            }
        }
        if (alert.canCustomizeDay()) {
            buildDayPref(alert, prefCat)
        }
    }

    /**
     * True only when the user subscription's times_by_day has an entry for the day whose list
     * contains the time.
     */
    private fun hasTimeForDay(userSub: Alert?, day: String, time: String): Boolean {
        if (userSub?.times_by_day.isNullOrEmpty()) {
            return false
        }
        val times = userSub?.times_by_day?.get(day)
        return times?.isNotEmpty() ?: false && times!!.contains(time)
    }

    /**
     * True only when the user subscription's times list contains the time.
     */
    private fun hasTime(userSub: Alert?, time: String): Boolean {
        if (userSub?.times == null) {
            return false
        }
        return userSub.times!!.isNotEmpty() && userSub.times!!.contains(time)
    }

    /**
     * True only when the user subscription's days list contains the day.
     */
    private fun hasDay(userSub: Alert?, day: String): Boolean {
        if (userSub?.days == null) {
            return false
        }
        return userSub.days!!.isNotEmpty() && userSub.days!!.contains(day)
    }

    /**
     * Adds one row per (day, time) pair. For example, day "1" with time "1930" gives the title
     * "Monday, 7:30 PM ET". Pairs already in the user subscription start checked and are seeded
     * into the subscription. The subscription is registered with the full sorted day list.
     */
    private fun buildTimeByDayPref(alert: Alert, prefCat: FantasyPushNotification) {
        val alertDays: Map<String, List<String>> = alert.times_by_day ?: return
        if (alertDays.isEmpty()) {
            return
        }
        val userSub = alert.user_subscription
        // Sorted as strings, so the single-character indexes "0" to "6" come out Sunday first.
        val alertDaysKeys = ArrayList<String>(alertDays.keys).sorted()
        val subscription = TimeByDaySubscription(
            id = alert.id ?: "",
            days = alertDaysKeys.filterNotNull()
        )
        alertSubscriptionConfig!!.addTimeByDaySubscription(subscription)
        for (day in alertDaysKeys) {
            // Each day comes from this map's own key set.
            val times: List<String> = alertDays[day]!!
            for (time in times) {
                val checked: Boolean = hasTimeForDay(userSub, day, time)
                val title = formatDayAndTime(day, time)
                val pref = FantasyPushNotificationAlert(title, checked)
                prefCat.alerts.add(pref)
                if (checked) {
                    subscription.setTimeAndDay(day, time)
                    Logger.d("day and time : $day $time")
                }
                pref.onCheckedChangeListener = object : AlertOnCheckChangedListener {
                    override fun onCheckChanged(isChecked: Boolean) {
                        if (isChecked) {
                            subscription.setTimeAndDay(day, time)
                        } else {
                            subscription.remove(day, time)
                        }
                        pref.isChecked = isChecked

                        _saveTeamNotificationsUiState.value = _saveTeamNotificationsUiState.value.copy(
                            isDirty = isAlertSubscriptionConfigDirty()
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds one row per offered time, titled through convertTime. Times in the user subscription
     * start checked and are added to a TimeSubscription registered in the config.
     */
    private fun buildTimePref(alert: Alert, prefCat: FantasyPushNotification) {
        val alertTimes = alert.times ?: return
        val userSub = alert.user_subscription
        if (alertTimes.isNullOrEmpty()) {
            return
        }
        val subscription = TimeSubscription(alert.id ?: "")
        alertSubscriptionConfig!!.addTimeSubscription(subscription)
        for (time in alertTimes) {
            val checked: Boolean = hasTime(userSub, time)
            val title = convertTime(time)
            val pref = FantasyPushNotificationAlert(title, checked)
            prefCat.alerts.add(pref)
            if (checked) {
                subscription.addTime(time)
            }
            pref.onCheckedChangeListener = object : AlertOnCheckChangedListener {
                override fun onCheckChanged(isChecked: Boolean) {
                    if (isChecked) {
                        subscription.addTime(time)
                    } else {
                        subscription.remove(time)
                    }
                    pref.isChecked = isChecked

                    _saveTeamNotificationsUiState.value = _saveTeamNotificationsUiState.value.copy(
                        isDirty = isAlertSubscriptionConfigDirty()
                    )
                }
            }
        }
    }

    /**
     * Adds one row per offered day index, titled with the weekday name. Days in the user
     * subscription start checked and are added to a DaySubscription registered in the config.
     */
    private fun buildDayPref(alert: Alert, prefCat: FantasyPushNotification) {
        val alertDays = alert.days ?: return
        val userSub = alert.user_subscription
        if (alertDays.isNullOrEmpty()) {
            return
        } else {
            val subscription = DaySubscription(alert.id ?: "")
            alertSubscriptionConfig!!.addDaySubscription(subscription)
            for (day in alertDays) {
                val checked: Boolean = hasDay(userSub, day)
                val title = convertDayIndexToName(day)
                val pref = FantasyPushNotificationAlert(title, checked)
                prefCat.alerts.add(pref)
                if (checked) {
                    subscription.addDay(day)
                }
                pref.onCheckedChangeListener = object : AlertOnCheckChangedListener {
                    override fun onCheckChanged(isChecked: Boolean) {
                        if (isChecked) {
                            subscription.addDay(day)
                        } else {
                            subscription.remove(day)
                        }
                        pref.isChecked = isChecked

                        _saveTeamNotificationsUiState.value = _saveTeamNotificationsUiState.value.copy(
                            isDirty = isAlertSubscriptionConfigDirty()
                        )
                    }
                }
            }
            return
        }
    }

    /**
     * Maps a Sunday-based index string to a weekday name. Any other value gives an empty string.
     */
    private fun convertDayIndexToName(day: String): String {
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

    /**
     * Reads the first four characters as 24-hour HHMM and renders 12-hour Eastern time. For
     * example, "1930" becomes hour 19, then 7, giving "7:30 PM ET". "1200" becomes 0, then 12,
     * giving "12:00 PM ET". "0005" gives "12:05 AM ET". Input shorter than four characters, or
     * input failing the POSITIVE_INTEGER pattern, gives an empty string.
     */
    private fun convertTime(time: String): String {
        if (time.isEmpty() || time.length < 4) {
            return ""
        }
        if (!FantasyDataUtils.POSITIVE_INTEGER.matcher(time).matches()) {
            return ""
        }
        val hourStr = time.substring(0, 2)
        val minStr = time.substring(2, 4)
        var hour = FantasyDataUtils.defaultIfNotInteger(hourStr, -1)
        if (hour >= 12) {
            hour -= 12
            if (hour == 0) {
                hour = 12
            }
            return String.format(Locale.US, "%d:%s PM ET", hour, minStr)
        }
        if (hour == 0) {
            hour = 12
        }
        return String.format(Locale.US, "%d:%s AM ET", hour, minStr)
    }

    /**
     * Joins the weekday name and the converted time with a comma, as in "Monday, 7:30 PM ET".
     */
    private fun formatDayAndTime(day: String, time: String): String {
        return String.format(Locale.US, "%s, %s", convertDayIndexToName(day), convertTime(time))
    }

    /**
     * Callback placed on each row. The UI calls it when a row's toggle changes, and the view model
     * updates both the subscription and the dirty flag.
     */
    interface AlertOnCheckChangedListener {
        fun onCheckChanged(isChecked: Boolean)
    }
}
