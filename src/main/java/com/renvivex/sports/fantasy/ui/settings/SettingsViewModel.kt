/*
 * Turns two request LiveData values into network result streams: setting pushAlertsRequest fetches
 * alerts, and updatePushSettings saves a subscription. Because both use switchMap, each new
 * request replaces the previous source, so observers see only the latest call's result. The
 * repository is injected during construction, before any request can be mapped.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.PushAlertsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdatePushAlertsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class SettingsViewModel constructor(app: Application) : AndroidViewModel(app) {

	@Inject lateinit var repo: FantasyRepository

	init {
		FantasyApp.from(app).appComponent.inject(this)
	}

	var pushAlertsRequest = MutableLiveData<PushAlertsRequest>()
	var pushAlertsLD: LiveData<Resource<DataOrError<NotificationBody>>>

	private val _updatePushSettingsRequest = MutableLiveData<UpdatePushAlertsRequest>()
	val updatePushSettingsLD: LiveData<Resource<DataOrError<UserSubscriptionBody>>>


	init {
		// Each new request value starts a fresh fetch and drops the previous one.
		pushAlertsLD = pushAlertsRequest.switchMap {
			fetchNetworkResource(this) { repo.getAlerts(it!!) }
		}

		updatePushSettingsLD = _updatePushSettingsRequest.switchMap {
			when (it) {
				// A null request maps to a Reset resource, so observers can clear an earlier save
				// result; clearUpdatePushSettings posts exactly that null.
				null -> MutableLiveData<Resource<DataOrError<UserSubscriptionBody>>>(Resource.Reset())
				else -> fetchNetworkResource(this) { repo.savePushAlertsUserSubscription(it) }
			}
		}
	}

	fun updatePushSettings(request: UpdatePushAlertsRequest) {
		// LiveData's value setter must be called on the main thread.
		_updatePushSettingsRequest.value = request
	}

	fun clearUpdatePushSettings() {
		_updatePushSettingsRequest.value = null
	}
}
