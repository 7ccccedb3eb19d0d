/*
 * Runs a self-refreshing banner ad and a one-shot interstitial for activities that extend this
 * class. createBannerAd builds the ad view, places it in the given layout and starts the first
 * load through refreshBannerAd. refreshBannerAd gathers header bids off the main thread, then
 * loads the request on the main thread. Each load success or failure posts adRefreshRunnable 30
 * seconds later, which calls refreshBannerAd again. The loop ends when the activity finishes, the
 * refresh cap is reached or the banner is removed, and onResume and onPause decide whether a due
 * refresh loads or waits another interval.
 */
package com.renvivex.sports.fantasy.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.renvivex.sports.fantasy.util.AdUtil
import com.renvivex.sports.fantasy.util.CbsAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAdActivity : BaseActivity() {
    /**
     * Current banner; null before createBannerAd, after removeBannerAd, or when the builder
     * returns no view.
     */
    protected var mAdView: AdManagerAdView? = null
    var refreshBannerAdJob: Job? = null
    /**
     * Loads made since the last createBannerAd; it is passed into each request and compared
     * against adRefreshMax.
     */
    private var adRefreshCount = 0
    /**
     * Shared by every banner request: values set through putAdParam persist across refreshes, and
     * "vguid" is overwritten on each one.
     */
    private val adParams = Bundle()
    val AD_REFRESH_INTERVAL = 30000L
    /**
     * -1 disables the cap; onCreate replaces it with the remote config value.
     */
    private var adRefreshMax = -1L
    private var isBannerAdRefreshEnabled = false

    var adRefreshRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isFinishing) return
            // A load in progress posts the runnable again from its listener, so returning here
            // avoids starting a second chain.
            if (mAdView != null && mAdView!!.isLoading) return
            // With a cap of 3, loads run with counts 0, 1, 2 and 3; the next run sees 4 > 3 and
            // returns without reposting, which ends the loop.
            if (adRefreshMax != -1L && adRefreshCount > adRefreshMax) return
            if (isBannerAdRefreshEnabled) {
                refreshBannerAd(mAdView!!.adUnitId)
            } else if (mAdView != null) {
                // While paused, the timer keeps running without loading, so refreshing resumes
                // within one interval after onResume.
                mAdView!!.postDelayed(this, AD_REFRESH_INTERVAL)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Read once per activity; the cap applies to every banner created afterward.
        adRefreshMax = remoteConfig.getValue("ad_refresh_max").asLong()
    }

    override fun onPause() {
        super.onPause()
        // Due refreshes stop loading until onResume sets this again.
        isBannerAdRefreshEnabled = false
        if (mAdView != null) {
            mAdView!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        isBannerAdRefreshEnabled = true
        if (mAdView != null) {
            mAdView!!.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a refresh still waiting on bids; removing the runnable ends the refresh loop
        // before the view is destroyed.
        if (refreshBannerAdJob != null) {
            refreshBannerAdJob!!.cancel()
        }
        if (mAdView != null) {
            mAdView!!.removeCallbacks(adRefreshRunnable)
            mAdView!!.destroy()
        }
    }

    protected fun putAdParam(key: String?, value: String?) {
        adParams.putString(key, value)
    }

    fun refreshBannerAd(adUnitId: String) {
        if (mAdView == null) return
        // Bids are gathered on the IO dispatcher, and building and loading the request switch back
        // to Main, where the ad view is touched.
        refreshBannerAdJob = lifecycleScope.launch(Dispatchers.IO) {
            val bidResponses = AdUtil.makeAdBids(this@BaseAdActivity, adUnitId, fantasySharedPref?.fmsUid2)
            withContext(Dispatchers.Main) {
                adParams.putString("vguid", pageViewGuid)
                val adManagerAdRequest: AdManagerAdRequest
                // Either bid response is enough to use the overload that attaches bids; with
                // neither, the plain request is built.
                if (bidResponses.amazonBidResponse != null || bidResponses.nimbusBidResponse != null) {
                    adManagerAdRequest = AdUtil.createRequest(
                        this@BaseAdActivity, fantasySharedPref!!, myFantasyTeam,
                        bidResponses.amazonBidResponse,
                        bidResponses.nimbusBidResponse,
                        adParams,
                        adRefreshCount
                    )
                } else {
                    adManagerAdRequest = AdUtil.createRequest(
                        this@BaseAdActivity, fantasySharedPref!!, myFantasyTeam, adParams, adRefreshCount
                    )
                }
                // The null check covers a banner removed while bids were pending; the count still
                // increments in that case.
                mAdView?.loadAd(adManagerAdRequest)
                adRefreshCount++
            }
        }
    }

    protected fun createBannerAd(bannerLayout: LinearLayout, page: String?) {
        createBannerAd(bannerLayout, myFantasyTeam!!.sport, page)
    }

    protected fun createBannerAd(bannerLayout: LinearLayout, sport: String?, page: String?) {
        try {
            // Resetting the count restarts the refresh cap for the new banner, and the layout
            // stays hidden until the first successful load.
            adRefreshCount = 0
            bannerLayout.visibility = View.GONE
            bannerLayout.isFocusable = false
            val adView = CbsAd.AdViewBuilder(this, fantasySharedPref!!)
                .sport(sport)
                .page(page)
                .build()
            mAdView = adView
            if (adView != null) {
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        bannerLayout.visibility = View.VISIBLE
                        // Both outcomes schedule the next refresh, so a failed load is retried
                        // after the same interval.
                        adView.postDelayed(adRefreshRunnable, AD_REFRESH_INTERVAL)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        adView.postDelayed(adRefreshRunnable, AD_REFRESH_INTERVAL)
                    }
                }
                bannerLayout.removeAllViews()
                bannerLayout.addView(mAdView)
                // First load; every later load comes from adRefreshRunnable.
                refreshBannerAd(adView.adUnitId)
            }
        } catch (ex: Exception) {
            // The log records whether myFantasyTeam was null, together with sport and page, to
            // trace why building the view failed.
            FirebaseCrashlytics.getInstance().log(
                "[BUILD AD FAILED] type: BaseAdActivity Banner AdView -> myFantasyTeam isNull: "
                        + (myFantasyTeam == null) + " sport: " + sport + " page: " + page
            )
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    protected fun removeBannerAd(bannerAdLayout: LinearLayout) {
        if (mAdView == null) return
        // Removing the pending runnable ends the refresh loop, and clearing mAdView makes later
        // refreshBannerAd calls return early.
        mAdView!!.removeCallbacks(adRefreshRunnable)
        mAdView!!.destroy()
        mAdView = null
        bannerAdLayout.removeAllViews()
        bannerAdLayout.visibility = View.GONE
    }

    /**
     * Joins team id, an empty slot, league id and the URI-encoded logo with semicolons; for
     * example, teamId 12, leagueId 34 and logo "a b.png" give "12;;34;a%20b.png".
     */
    protected fun getTidoaValue(): String {
        val tidoa = arrayOf(
            myFantasyTeam!!.teamId,
            "",
            myFantasyTeam!!.leagueId,
            Uri.encode(myFantasyTeam!!.teamLogo)
        )
        return tidoa.joinToString(";")
    }

    /**
     * Holds a loaded interstitial until it is shown; it is cleared on load failure or once shown.
     */
    private var adManagerInterstitialAd: InterstitialAd? = null

    /**
     * Only baseball teams request an interstitial, and it is shown as soon as it loads rather than
     * on a later trigger.
     */
    fun requestInterstitialAd() {
        if (myFantasyTeam?.sport != "baseball") return;

        val adUnitIdForTable =
            AdUtil.buildAdUnitId(this, fantasySharedPref!!, "baseball", "interstitial")

        Logger.d("requestInterstitialAd - \n\tadUnitId -> $adUnitIdForTable")

        // This local bundle shadows the adParams field, so only tidoa goes with the interstitial,
        // not the banner parameters.
        val adParams = bundleOf("tidoa" to getTidoaValue())

        AdManagerInterstitialAd.load(
            this,
            adUnitIdForTable,
            AdUtil.createInterstitialRequest(this, myFantasyTeam, adParams),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.d(adError.message.toString())
                    adManagerInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Logger.d("Interstitial Ad was loaded.")
                    adManagerInterstitialAd = interstitialAd
                    adManagerInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Logger.d("Interstitial Ad was dismissed.")
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Logger.d("Interstitial Ad failed to show.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Logger.d("Interstitial Ad showed fullscreen content.")
                                adManagerInterstitialAd = null
                            }
                        }

                    // Show the ad if it's ready.
                    if (adManagerInterstitialAd != null && !isFinishing) {
                        // Not shown while the activity is finishing, so it never appears over a
                        // closing screen.
                        adManagerInterstitialAd?.show(this@BaseAdActivity)
                    } else {
                        Logger.d("The interstitial ad wasn't ready yet.")
                    }
                }
            })
    }
}
