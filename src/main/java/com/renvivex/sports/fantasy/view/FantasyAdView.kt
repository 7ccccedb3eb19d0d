/*
 * A FrameLayout that hosts a single Ad Manager banner and reloads it roughly every 30 seconds
 * while the screen is active. setup builds the ad view and calls refresh, which gathers bids on
 * the IO dispatcher and then builds and loads the request on the main thread. Each successful load
 * posts adRefreshRunnable, which calls refresh again only while refreshing is enabled. Lifecycle
 * resume and pause events and window focus changes turn that flag on and off, and detaching
 * cancels pending work and destroys the ad.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.createAdRequest
import com.renvivex.sports.fantasy.util.createAdView
import com.renvivex.sports.fantasy.util.makeAdBids
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FantasyAdView constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    private var adView: AdManagerAdView? = null
    private var fantasySharedPref: FantasySharedPref? = null
    private var fantasyTeam: FantasyTeam? = null
    private var guid: String? = null
    /**
     * A value of -1 means there is no limit; any other value caps adRefreshCount in the runnable.
     */
    private var adRefreshMax: Long = -1
    private var isBannerAdRefreshEnabled = false
    private var refreshAdJob : Job? = null

    private var adRefreshCount = 0

    var adRefreshRunnable: Runnable = object : Runnable {
        override fun run() {
            // Returning here posts nothing, so the cycle continues only when a later load succeeds
            // and onAdLoaded posts the runnable again.
            if (!isAttachedToWindow || adView?.isLoading == true) return
            // Example: with adRefreshMax 2, the runnable passes at counts 1 and 2, giving three
            // loads including the first one from setup; at count 3 it stops.
            if (adRefreshMax == -1L || adRefreshCount <= adRefreshMax) {
                if (isBannerAdRefreshEnabled) {
                    refresh()
                } else {
                    // While the ad is paused, the runnable checks again after another interval
                    // instead of ending the cycle.
                    postDelayed(this, AD_REFRESH_INTERVAL)
                }
            }
        }
    }

    var adHasBeenSetup = false
        private set
    /**
     * This JVM name keeps the function's signature from clashing with the getter generated for the
     * property.
     */
    @JvmName("getAdHasBeenSetupMethod")
    fun getAdHasBeenSetup(): Boolean = adHasBeenSetup

    fun setup(team: FantasyTeam?, page: AdPage, pageViewGuid: String?, pref: FantasySharedPref, adSizes: List<AdSize>? = null) {
        // An existing ad is torn down before it is replaced; for AdPage.None or hideAds the
        // container is left empty.
        if (adView != null || page == AdPage.None || pref.hideAds) {
            removeAllViews()
            removeCallbacks(adRefreshRunnable)
            adView?.destroy()
            adView = null
            if (page == AdPage.None || pref.hideAds) return
        }


        this.fantasySharedPref = pref
        adRefreshCount = 0
        fantasyTeam = team
        this.guid = pageViewGuid
        adRefreshMax = this.fantasySharedPref?.adRefreshMax ?: -1
        adView = createAdView(context, pref, team?.sport, page, adSizes)
        addView(adView)
        Logger.d("Ad View Created", "FantasyAdView")
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Logger.d("${loadAdError.message}", "FantasyAdView")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Logger.d("Ad Loaded", "FantasyAdView")
                // Only successful loads schedule the next refresh; onAdFailedToLoad posts nothing.
                this@FantasyAdView.postDelayed(adRefreshRunnable, AD_REFRESH_INTERVAL)
            }
        }
        refresh()
        adHasBeenSetup = true
    }

    fun refresh() {
        if (adView == null)
            return
        val adUnitId = adView!!.adUnitId
        // Each call creates a new scope, and the job is stored so that detaching can cancel an
        // in-flight bid.
        refreshAdJob = CoroutineScope(Dispatchers.IO).launch {

            val adBid = makeAdBids(context, adUnitId, fantasySharedPref)

            Logger.d("Nimbus Bid: ${adBid.nimbusBidResponse != null}     Amazon Bid: ${adBid.amazonBidResponse != null}", "FantasyAdView")

            withContext(Dispatchers.Main) {
                // The count is passed before it is incremented, so the request from setup carries
                // 0.
                val extras = bundleOf("vguid" to guid)
                val request = createAdRequest(
                        context,
                        fantasySharedPref!!,
                        fantasyTeam,
                        adBid.amazonBidResponse,
                        adBid.nimbusBidResponse,
                        extras,
                        adRefreshCount
                )
                adView?.loadAd(request)
                // The count rises once loadAd is issued, whatever the outcome of the load.
                adRefreshCount++
            }
        }
    }

    /**
     * Window focus changes gate refreshing alongside the lifecycle callbacks.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus: Boolean ->
        if (hasFocus) resumeAd()
        else pauseAd()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added on attach and removed on detach, so resume and pause reach only an
        // attached view.
        this.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
        removeCallbacks(adRefreshRunnable)
        refreshAdJob?.cancel()
        adView?.destroy()
        // After this, refresh returns early until setup is called again.
        adView = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeAd()
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseAd()
        super.onPause(owner)
    }

    private fun pauseAd() {
        isBannerAdRefreshEnabled = false
        adView?.pause()
    }

    private fun resumeAd() {
        isBannerAdRefreshEnabled = true
        adView?.resume()
    }

    companion object {
        private const val TAG = "FantasyAdView"
        private const val AD_REFRESH_INTERVAL = 30000L
    }
}
