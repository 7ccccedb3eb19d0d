/*
 * Builds a fluid or fixed-size ad view for the team's sport and page when constructed, then loads
 * it on demand with a request built from the team, position and extra params.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.os.Bundle
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WilliamHillAd(
	val context: Context, val team: MyFantasyTeam,
	val page: String, val pos: String,
	val isInStream: Boolean = false, val params: Bundle = Bundle()) {

	/**
	 * Stays null if building throws; the exception is logged and recorded in Crashlytics instead
	 * of propagating.
	 */
	var adView: AdManagerAdView? = null

	init {
		val pref = FantasySharedPref(context)
		try {
			adView = CbsAd.AdViewBuilder(context, pref)
				.sport(team.sport)
				.page(page)
				.isInStream(isInStream)
			    .adSize(
					AdSize.FLUID,
					AdUtil.AD_SIZE_8x8
				)
				.build()
		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance().apply {
				log("[BUILD AD FAILED] type: WilliamHillAd AdView -> myFantasyTeam isNull: ${team == null} sport: ${team?.sport ?: "n/a"} page: $page")
				recordException(e)
			}
		}
	}

	fun loadAd() {
		// Skipped when building failed and left no view.
		adView?.let {
			it.loadAd(AdUtil.createWilliamHillRequest(it.context, team, pos, params))
		}
	}

	companion object {
		const val POS_DYNAMIC = "dynamic"
		const val POS_STATIC = "static"
	}
}
