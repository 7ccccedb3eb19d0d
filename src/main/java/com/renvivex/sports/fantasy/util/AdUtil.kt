/*
 * Builds Google Ad Manager requests and collects header bids from Amazon APS and Nimbus to attach
 * to banner requests. makeAdBids runs the two bid calls at the same time, each with a time limit.
 * createRequest can then start from the Amazon bid's builder and apply Nimbus dynamic price
 * targeting on top. All three request builders add an "rdp" flag when marketing SDKs are disabled,
 * and they merge in team and session targeting from getParamInfo. Session and sub-session ids are
 * made by genTargetingParameters, stored by refreshSessioning, and read back from default
 * SharedPreferences when a request is built.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager

import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import com.adsbynimbus.lineitem.GoogleDynamicPrice
import com.adsbynimbus.lineitem.LinearPriceGranularity
import com.adsbynimbus.lineitem.LinearPriceMapping
import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse
import com.adsbynimbus.request.RequestManager
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.mopub.mobileads.dfp.adapters.MoPubAdapter
import com.orhanobut.logger.Logger

import java.util.Random

import kotlin.coroutines.resume

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A singleton that holds no mutable state of its own; the only state shared between calls lives in
 * SharedPreferences and in the caller-supplied Bundles, which the request builders modify in
 * place.
 */
object AdUtil {

    // 320 x 50 Slot
    const val AMAZON_AD_320_x_50_SLOT_UUID = "bb3c0513-e648-412b-88b4-29437a43214e"

    // Test 320 x 50 Slot
    const val TEST_AMAZON_320_x_50_SLOT_UUID = "5ab6a4ae-4aa5-43f4-9da4-e30755f2b295"

    // Amazon APS 320 x 50 AdSlot Size dimensions, used to request an on-device bid and configure an AdView
    const val AMAZON_AD_SIZE_320 = 320
    const val AMAZON_AD_SIZE_50 = 50

    // 728 x 90 Slot
    const val AMAZON_AD_728_x_90_SLOT_UUID = "e867e100-d01b-4f18-9a51-b6c543cd2529"

    // Amazon APS 728 x 90 AdSlot Size dimensions, used to request an on-device bid and configure an AdView
    const val AMAZON_AD_SIZE_728 = 728
    const val AMAZON_AD_SIZE_90 = 90

    const val AMAZON_AD_300_x_250_SLOT_UUID = "f506cbf9-7f54-4bf8-8d67-db53a0ad7629"

    const val TEST_AMAZON_300_x_250_SLOT_UUID = ""

    // Amazon APS 300 x 250 AdSlot Size dimensions, used to request an on-device bid and configure an AdView
    const val AMAZON_AD_SIZE_300 = 300
    const val AMAZON_AD_SIZE_250 = 250

    // Amazon Ad App ID
    const val AMAZON_AD_APP_ID = "AMAZON_APP_ID_PLACEHOLDER"

    // Amazon test Ad App ID
    const val TEST_AMAZON_AD_APP_ID = "a9_onboarding_app_id"

    // Google DFP Test Ad Unit Resource path
    const val TEST_GOOGLE_DFP_AD_UNIT_ID = "/6253334/dfp_example_ad"

    // Test Interstitial ad unit for GPT
    const val TEST_GOOGLE_INTERSTITIAL_AD_UNIT_ID = "/6499/example/interstitial"

    // Amazon DFP Test Ad Unit Resource path
    const val TEST_AMAZON_DFP_AD_UNIT_ID = "/116082170/A9AdUnit"
    const val CBSI_AD_UNIT_ID_PROD = "/8264/appaw-fantasy-sports"
    const val CBSI_AD_UNIT_ID_TEST = "/7336/appaw-fantasy-sports"
    const val NIMBUS_API_KEY = "NIMBUS_API_KEY_PLACEHOLDER"
    const val NIMBUS_PUBLISHER_KEY = "NIMBUS_PUBLISHER_KEY_PLACEHOLDER"

    /**
     * Converts a Nimbus bid into line-item price targeting using three bands. From 0 to 500 the
     * step is 1, from 500 to 1000 it is 10, and from 1000 to 2000 it is 50, so higher bids fall
     * into coarser buckets.
     */
    val nimbusPriceMapping = LinearPriceMapping(LinearPriceGranularity(0, 500, 1), LinearPriceGranularity(500, 1000, 10), LinearPriceGranularity(1000, 2000, 50))


    // The top-level pages within the App:
    const val PAGE_OTHER = "other"
    const val PAGE_HOME = "home"
    const val PAGE_GAMETRACKER = "gametracker"
    const val PAGE_MY_TEAM = "my-team"
    const val PAGE_LEAGUE_HOME = "league-home"
    const val PAGE_LEAGUE_STANDINGS = "standings"
    const val PAGE_LEAGUE_SCHEDULE = "schedule"

    const val PAGE_SCORES = "scores"
    const val PAGE_SCORES_IN_PAGE = "scores/"
    const val PAGE_SCORES_PRO = "scores/pro"
    const val PAGE_SCORING_PREVIEW = "scores/preview"
    const val PAGE_PLAYER_NEWS = "news"
    const val PAGE_PLAYER_STATS = "stats"
    const val PAGE_PLAYER_PROFILE = "player_profile"

    const val PAGE_ADVICE = "advice"
    const val PAGE_ADVICE_ARTICLE = "advice/article"
    const val PAGE_DRAFT_CENTRAL = "draft_central"
    const val PAGE_DRAFT_ROOM = "draftroom"
    const val PAGE_PLAYER_RANKINGS = "players_rankings"
    const val PAGE_AVERAGE_DRAFT_POSITION = "avg_draft"
    const val PAGE_DRAFT_RESULTS = "draft_results"
    const val PAGE_ROSTER_TRENDS = "roster_trends"

    // dummy page to not load any ad units
    const val PAGE_NO_AD = "no_ad"

    // ad targeting parameters
    const val AD_PARAM_SPORT = "sport"
    const val AD_PARAM_COLLECTION = "collection"
    const val AD_PARAM_LEAGUE_ID = "league_id"
    const val AD_PARAM_TEAM_NAME = "fantasy_team"

    const val AD_PARAM_KEY_TIDOA = "tidoa"
    const val AD_SESSION_ID = "session"
    const val AD_SUBSES_ID = "subses"
    const val AD_PARAM_VGUID = "vguid"
    const val AD_PARAM_TOKEN = "token"

    const val AD_REFRESH_COUNT_PARAM = "mivr"

    // 8x8 ad size
    val AD_SIZE_8x8 = AdSize(8, 8)

    // Amazon banner size and slot, depending on tablet layout
    @JvmStatic
    fun getAmazonBannerAdSize(context: Context) : DTBAdSize {
        // The width, height and slot id are assigned together in one branch so the Amazon size
        // always matches its slot.
        val adH: Int
        val adW: Int
        val adIdVal: String

        // is_tablet_size is a resource value, so it can differ by device configuration. When it is
        // false the result is a 320x50 phone slot; when it is true it is a 728x90 slot.
        val useTabletAdSize = context.resources.getBoolean(R.bool.is_tablet_size)
        if (!useTabletAdSize) {
            adW = AMAZON_AD_SIZE_320
            adH = AMAZON_AD_SIZE_50
            adIdVal = AMAZON_AD_320_x_50_SLOT_UUID
        } else {
            adW = AMAZON_AD_SIZE_728
            adH = AMAZON_AD_SIZE_90
            adIdVal = AMAZON_AD_728_x_90_SLOT_UUID
        }
        return DTBAdSize(adW, adH, adIdVal)
    }

    @JvmStatic
    fun getAmazonBannerAdSize250(context: Context, pref: FantasySharedPref) : DTBAdSize {
        // Returns the fixed 300x250 size and slot whatever context and pref hold.
        return DTBAdSize(AMAZON_AD_SIZE_300, AMAZON_AD_SIZE_250, AMAZON_AD_300_x_250_SLOT_UUID)
    }

    fun getNimbusBannerAdSize(): Format {
        return Format.BANNER_320_50
    }

    fun getNimbusPositionValue(adUnitId: String): String {
        // Makes the Nimbus position from the ad unit path. For example,
        // "/8264/appaw-fantasy-sports/football/home" becomes
        // "_8264_appaw-fantasy-sports_football_home_banner".
        return adUnitId.replace("/", "_") + "_banner"
    }

    // ad frequency values for instream ad
    const val INSTREAM_AD_OFFSET = 8
    const val INSTREAM_AD_FREQUENCY = 10

    /**
     * With a null team, only session and subses are set. With a team, sport is always set;
     * collection, league_id and fantasy_team are skipped when leagueId equals "dummy-league",
     * ignoring case.
     */
    private fun getParamInfo(context: Context, team: MyFantasyTeam?) : Bundle {
        val customParams = Bundle()

        if(team != null) {
            customParams.putString(AD_PARAM_SPORT, team.sport)
            if(!"dummy-league".equals(team.leagueId, true)) {
                customParams.putString(AD_PARAM_COLLECTION, team.leagueType)
                customParams.putString(AD_PARAM_LEAGUE_ID, team.leagueId)
                customParams.putString(AD_PARAM_TEAM_NAME, team.teamName)
            }
        }

        // session targeting stored in the default preferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

        // If nothing has been stored yet, getString returns null, so both keys end up in the
        // bundle with null values.
        customParams.putString(AD_SESSION_ID, prefs.getString(AD_SESSION_ID, null))
        customParams.putString(AD_SUBSES_ID, prefs.getString(AD_SUBSES_ID, null))

        return customParams
    }

    private const val MAX_SUBSES_ID : Int = 4
    /**
     * Session ids are drawn from these six letters. Sub-session ids range from 1 to MAX_SUBSES_ID.
     */
    private val SESSION_IDS = arrayOf("a", "b", "c", "d", "e", "f")
    @JvmStatic
    fun genTargetingParameters() : Bundle {
        val bundle = Bundle()

        bundle.putString(AD_SESSION_ID, null)

        val rGen = Random()
        // nextInt(6) gives 0 to 5, which picks "a" to "f". nextInt(4)+1 gives 1 to 4, stored as
        // the string "1" to "4".
        bundle.putString(AD_SESSION_ID, SESSION_IDS[rGen.nextInt(SESSION_IDS.size)])
        bundle.putString(AD_SUBSES_ID, (rGen.nextInt(MAX_SUBSES_ID)+1).toString())

        return bundle
    }

    @JvmStatic
    @JvmOverloads
    fun createRequest(context: Context, pref: FantasySharedPref,
                      team: MyFantasyTeam?,
                      params: Bundle = Bundle(),
                      requestCount: Int = 0) : AdManagerAdRequest {
        // Forwards with no Amazon or Nimbus bid, so the full overload starts from a plain builder.
        return createRequest(context, pref, team, null, null, params, requestCount)
    }

    @JvmStatic
    @JvmOverloads
    fun createRequest(context: Context, pref: FantasySharedPref,
                      team: MyFantasyTeam?,
                      dtbAdResponse: DTBAdResponse?,
                      params: Bundle = Bundle(),
                      requestCount: Int = 0) : AdManagerAdRequest {
        return createRequest(context, pref, team, dtbAdResponse, null, params, requestCount)
    }

    @JvmStatic
    @JvmOverloads
    fun createRequest(context: Context, pref: FantasySharedPref,
                      team: MyFantasyTeam?,
                      dtbAdResponse: DTBAdResponse?,
                      nimbusResponse: NimbusResponse?,
                      params: Bundle = Bundle(),
                      requestCount: Int = 0) : AdManagerAdRequest {
        // With an Amazon bid, the builder comes from DTBAdUtil already carrying that bid's
        // targeting; any targeting added below goes on top of it.
        val requestBuilder = if (dtbAdResponse != null) {
            DTBAdUtil
                    .createAdManagerAdRequestBuilder(dtbAdResponse)
        } else {
            AdManagerAdRequest.Builder()
        }

        if (nimbusResponse != null) {
            // Runs only when a Nimbus bid arrived and adds its price targeting using the bands in
            // nimbusPriceMapping.
            GoogleDynamicPrice.applyDynamicPrice(requestBuilder, nimbusResponse, nimbusPriceMapping)
        }

        // enable RDP flag if consent is not given. Personalized ads will be turned off.
        if (!PrivacyUtil.areMarketingAndAdsSdksEnabled()) {
            // Writes into the caller's params bundle, which is later passed as AdMob network
            // extras rather than as custom targeting.
            params.putString("rdp", "1")
        }

        if (requestCount > 0) {
            // The refresh count goes out as "mivr" only from 1 upward; the default of 0 leaves it
            // off.
            requestBuilder.addCustomTargeting(AD_REFRESH_COUNT_PARAM, requestCount.toString())
        }

        // set custom target params
        // supply the ad parameters "sport", "collection", "league_id", "fantasy_team", "session", "subses"
        params.putAll(getParamInfo(context, team))
        // getParamInfo is merged after the caller's params and after rdp. Any of its keys that
        // match a caller key replace the caller's value.
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, params)

        // MoPub extras are sent with every request from this overload, separately from the AdMob
        // extras bundle.
        val mopubBundle = MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build()
        requestBuilder.addNetworkExtrasBundle(MoPubAdapter::class.java, mopubBundle)

        return requestBuilder.build()
    }

    fun createWilliamHillRequest(context: Context, team: MyFantasyTeam?, pos: String?,
                                     params: Bundle = Bundle()) : AdManagerAdRequest {
        val requestBuilder = AdManagerAdRequest.Builder()

        // A null pos is sent as an empty string so the "pos" key is always present.
        requestBuilder.addCustomTargeting("pos", pos ?: "")
        // Masking uiMode isolates the night-mode bits. "dark"=1 is added only for
        // UI_MODE_NIGHT_YES; the other night-mode values add nothing.
        val nightModeFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                requestBuilder.addCustomTargeting("dark", "1")
            }
        }

        // enable RDP flag if consent is not given. Personalized ads will be turned off.
        if (!PrivacyUtil.areMarketingAndAdsSdksEnabled()) {
            params.putString("rdp", "1")
        }

        // supply the ad parameters "sport", "collection", "league_id", "fantasy_team", "session", "subses"
        params.putAll(getParamInfo(context, team))
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, params)

        return requestBuilder.build()
    }

    fun createInterstitialRequest(context: Context, team: MyFantasyTeam?,
                                  params: Bundle = Bundle()) : AdRequest {
        // enable RDP flag if consent is not given. Personalized ads will be turned off.
        if (!PrivacyUtil.areMarketingAndAdsSdksEnabled()) {
            params.putString("rdp", "1")
        }

        // set custom target params
        // supply the ad parameters "sport", "collection", "league_id", "fantasy_team", "session", "subses"
        params.putAll(getParamInfo(context, team))

        // Returns an AdManagerAdRequest typed as its parent AdRequest. It carries only the AdMob
        // extras, with no custom targeting.
        return  AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, params).build()
    }

    private fun getBaseAdUnitId(context: Context, pref: FantasySharedPref) : String {
        // Returns CBSI_AD_UNIT_ID_PROD for any context and pref.
        return CBSI_AD_UNIT_ID_PROD
    }

    @JvmStatic
    fun buildAdUnitId(context: Context, pref: FantasySharedPref,
                              sport: String,
                              page: String) : String {
        val adUnitId = StringBuilder(getBaseAdUnitId(context, pref))
        // Joins base, sport and page with slashes. For example, sport "football" and page
        // PAGE_HOME give "/8264/appaw-fantasy-sports/football/home".
        adUnitId.append("/").append(sport).append("/").append(page)
        Logger.d("AdUtil.buildAdUnitId -> $adUnitId")
        return adUnitId.toString()
    }

    fun getInterstitialErrorReason(errorCode: Int) : String {
        return when (errorCode) {
            // Only these four AdRequest codes have their own text; any other code maps to "unknown
            // error".
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error"
            AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid request"
            AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network Error"
            AdRequest.ERROR_CODE_NO_FILL -> "No fill"
            else -> "unknown error"
        }
    }

    @JvmStatic
    fun refreshSessioning(sharedPreferences: SharedPreferences) {
        val sessionParams = genTargetingParameters()
        // apply() writes asynchronously. getParamInfo reads the default preferences, so the new
        // ids reach ad requests only when this receives that same instance.
        sharedPreferences.edit().putString(AD_SESSION_ID, sessionParams.getString(AD_SESSION_ID))
                .putString(AD_SUBSES_ID, sessionParams.getString(AD_SUBSES_ID))
                .apply()
    }

    class AdSession {
        var sessionId: String? = null
        var subSessionId: String? = null
    }

    fun getAdSession(sharedPreferences: SharedPreferences) : AdSession {
        val adSession = AdSession()

        // Missing values read back as empty strings here, unlike getParamInfo, which passes null
        // along.
        adSession.sessionId = sharedPreferences.getString(AD_SESSION_ID, "")
        adSession.subSessionId = sharedPreferences.getString(AD_SUBSES_ID,"")

        return adSession
    }

    suspend fun makeAmazonApsAdBid(context: Context): DTBAdResponse? = suspendCancellableCoroutine { cont ->

        Logger.d("@ad@ -- makeAmazonApsBid...")

        // The bid targets the Google Ad Manager network, which matches how createRequest turns the
        // response into an Ad Manager request builder.
        val dtbAdReq = DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))

        // The us_privacy value goes with every Amazon bid. The rdp flag is added only without
        // marketing consent, the same rule the Google requests follow.
        dtbAdReq.putCustomTarget("us_privacy", PrivacyUtil.getUsPrivacyValue())

        // enable RDP flag if consent is not given. Personalized ads will be turned off.
        if (!PrivacyUtil.areMarketingAndAdsSdksEnabled()) {
            dtbAdReq.putCustomTarget("rdp", "1")
        }

        // Provide DTB Ad Request to be filled with app targeting data
        dtbAdReq.setSizes(
                getAmazonBannerAdSize(context)
        )

        // Each callback resumes the coroutine exactly once. A failure gives null, so the caller
        // can still build a request without an Amazon bid.
        dtbAdReq.loadAd(object : DTBAdCallback {
            override fun onFailure(dtbAdError: AdError) {
                Logger.d("@ad@ - Amazon - DTBAdCallback.onFailure $dtbAdError")
                cont.resume(null)
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                // We get a response from Amazon A9 servers.
                Logger.d("@ad@ - Amazon - DTBAdCallback.onSuccess " + dtbAdResponse.bidId)
                cont.resume(dtbAdResponse)
            }
        })

        // Cancellation, including the timeout in makeAdBids, stops the pending Amazon request.
        cont.invokeOnCancellation {
            dtbAdReq.stop()
        }
    }

    // request a Nimbus banner bid
    suspend fun makeNimbusAdBid(context: Context,
                                adUnitId: String,
                                uid2: String?): NimbusResponse? = suspendCancellableCoroutine { cont ->

        val request = NimbusRequest.forBannerAd(getNimbusPositionValue(adUnitId),
                getNimbusBannerAdSize(),
                0.toByte())

        // viewability report
        val sdkVersion = MobileAds.getVersion().toString()
        // Reports the Google Mobile Ads SDK version for viewability measurement.
        request.configureViewability("Google", sdkVersion)

        // use UID2.0 as extended id
        if (uid2 != null && PrivacyUtil.areMarketingAndAdsSdksEnabled()) {
            // The UID2 id is attached only when there is a value and marketing SDKs are enabled.
            request.addExtendedId("uidapi.com", uid2)
        }

        val nimbusAdManager = NimbusAdManager()
        // An error resumes with null rather than an exception, so a failed Nimbus bid does not
        // fail makeAdBids.
        nimbusAdManager.makeRequest(context, request, object : RequestManager.Listener {
            override fun onAdResponse(response: NimbusResponse) {
                Logger.d("@ad@ NimbusAdManager.onAdResponse: " + response.bid.network)
                cont.resume(response)
            }

            override fun onError(error: NimbusError) {
                Logger.d("@ad@ NimbusAdManager.onError: ${error.errorType}")
                cont.resume(null)
            }
        })

        // The handler is empty, so cancelling this coroutine does not stop the Nimbus request
        // itself.
        cont.invokeOnCancellation {
        }
    }

    suspend fun makeAdBids(context: Context, adUnitId: String, uid2: String?) : AdBidResponses {
        // coroutineScope waits for both async children and cancels them both if the caller is
        // cancelled.
        return coroutineScope {
            Logger.d("@ad@ -- makeAdBids...")
            val amzResponse = async {
                // Each bid has 525 ms. If that runs out, withTimeoutOrNull cancels the inner call
                // and yields null. Because the two bids run in parallel, the wait is about the
                // slower of them, roughly 525 ms at most, rather than their sum.
                withTimeoutOrNull(525L) {
                    makeAmazonApsAdBid(context)
                }
            }

            val nimbusResponse = async {
                withTimeoutOrNull(525L) {
                    makeNimbusAdBid(context, adUnitId, uid2)
                }
            }

            // Either field may be null, from a timeout or a failed bid. createRequest accepts a
            // null for each.
            AdBidResponses(amzResponse.await(), nimbusResponse.await())
        }
    }
}
