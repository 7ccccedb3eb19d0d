package com.renvivex.sports.fantasy.util

import android.content.Context
import android.os.Bundle
import com.adsbynimbus.lineitem.GoogleDynamicPrice
import com.adsbynimbus.request.NimbusResponse
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdUtil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.mopub.mobileads.dfp.adapters.MoPubAdapter
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Ad helpers for the DataStore-backed preferences and [FantasyTeam]; they follow [AdUtil], which
 * serves the older screens.
 */

/**
 * Builds a banner view for "/8264/appaw-fantasy-sports/<sport>/<page>". Without explicit sizes it
 * takes the banner size the Amazon bid is made for (320x50, or 728x90 on tablets).
 */
fun createAdView(
    context: Context,
    pref: FantasySharedPref,
    sport: String?,
    page: AdPage,
    adSizes: List<AdSize>? = null
): AdManagerAdView {
    val adView = AdManagerAdView(context)
    adView.adUnitId = "${AdUtil.CBSI_AD_UNIT_ID_PROD}/${sport ?: AdUtil.PAGE_OTHER}/${page.pageName}"
    val sizes = adSizes?.toTypedArray() ?: arrayOf(
        if (context.resources.getBoolean(R.bool.is_tablet_size)) {
            AdSize(AdUtil.AMAZON_AD_SIZE_728, AdUtil.AMAZON_AD_SIZE_90)
        } else {
            AdSize.BANNER
        }
    )
    adView.setAdSizes(*sizes)
    return adView
}

/**
 * Amazon and Nimbus bids for the ad unit; the FMS UID2 goes to Nimbus as the extended id.
 */
suspend fun makeAdBids(context: Context, adUnitId: String, pref: FantasySharedPref?): AdBidResponses =
    AdUtil.makeAdBids(context, adUnitId, pref?.getFmsUid2())

/**
 * Same request as [AdUtil.createRequest], with the targeting taken from [FantasyTeam] and the ad
 * session kept in [FantasySharedPref].
 */
fun createAdRequest(
    context: Context,
    pref: FantasySharedPref,
    team: FantasyTeam?,
    dtbAdResponse: DTBAdResponse?,
    nimbusResponse: NimbusResponse?,
    params: Bundle = Bundle(),
    requestCount: Int = 0
): AdManagerAdRequest {
    val requestBuilder = if (dtbAdResponse != null) {
        DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse)
    } else {
        AdManagerAdRequest.Builder()
    }

    if (nimbusResponse != null) {
        GoogleDynamicPrice.applyDynamicPrice(requestBuilder, nimbusResponse, AdUtil.nimbusPriceMapping)
    }

    // enable RDP flag if consent is not given. Personalized ads will be turned off.
    if (!PrivacyUtil.areMarketingAndAdsSdksEnabled()) {
        params.putString("rdp", "1")
    }

    if (requestCount > 0) {
        requestBuilder.addCustomTargeting(AdUtil.AD_REFRESH_COUNT_PARAM, requestCount.toString())
    }

    // supply the ad parameters "sport", "collection", "league_id", "fantasy_team", "session", "subses"
    if (team != null) {
        params.putString(AdUtil.AD_PARAM_SPORT, team.sport)
        if (!"dummy-league".equals(team.leagueId, true)) {
            params.putString(AdUtil.AD_PARAM_COLLECTION, team.leagueType)
            params.putString(AdUtil.AD_PARAM_LEAGUE_ID, team.leagueId)
            params.putString(AdUtil.AD_PARAM_TEAM_NAME, team.teamName)
        }
    }
    params.putString(AdUtil.AD_SESSION_ID, pref.getAdSessionId())
    params.putString(AdUtil.AD_SUBSES_ID, pref.getAdSubSessionId())
    requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, params)

    val mopubBundle = MoPubAdapter.BundleBuilder()
        .setPrivacyIconSize(15)
        .build()
    requestBuilder.addNetworkExtrasBundle(MoPubAdapter::class.java, mopubBundle)

    return requestBuilder.build()
}

/**
 * Picks a new ad session and sub-session, as [AdUtil.refreshSessioning] does for the older
 * screens.
 */
fun refreshAdSession(pref: FantasySharedPref) {
    val sessionParams = AdUtil.genTargetingParameters()
    pref.setAdSessionId(sessionParams.getString(AdUtil.AD_SESSION_ID).orEmpty())
    pref.setAdSubSessionId(sessionParams.getString(AdUtil.AD_SUBSES_ID).orEmpty())
}
