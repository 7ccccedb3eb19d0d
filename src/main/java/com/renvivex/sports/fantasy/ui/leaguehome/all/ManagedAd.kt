/*
 * Owns one in-stream ad view and its load cycle. The factory builds the view, which stays null if
 * building throws. Callers attach the view to a parent, set the team for request arguments, then
 * call loadAd or loadAdIfNecessary. Either path first sends an Amazon bid request, then loads the
 * Ad Manager request with or without that bid. Once an ad loads, the listener makes the current
 * parent visible; destroyAd detaches the view and marks that a new load is needed.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.AdUtil
import com.renvivex.sports.fantasy.util.CbsAd
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ManagedAd private constructor() {
    private var mAdView: AdManagerAdView? = null
    /**
     * Cleared once a request has been handed to the ad view. While it is false, loadAdIfNecessary
     * skips loading; destroyAd sets it back.
     */
    private var mNeedsToLoadAd = true
    private var amazonAdRequest: DTBAdRequest? = null
    private var fantasySharedPref: FantasySharedPref? = null
    fun setAdRequestArgs(team: MyFantasyTeam?) {
        mMyTeam = team
    }

    fun reparentAd(newParent: ViewGroup) {
        if (mAdView?.parent === newParent) return
        // Android throws when adding a view that already has a parent, so the old parent is
        // removed first.
        removeParent()
        mAdView?.let { newParent.addView(it) }
    }

    private fun removeParent() {
        val oldParent = mAdView?.parent
        if (oldParent != null) {
            (oldParent as ViewGroup).removeView(mAdView)
        }
    }

    fun pauseAd() {
        if (mAdView != null) mAdView!!.pause()
    }

    fun destroyAd() {
        if (mAdView != null) {
            removeParent()
            mAdView!!.destroy()
            mNeedsToLoadAd = true
            mAdView = null
        }
        mNeedsToLoadAd = true
    }

    fun resumeAd() {
        if (mAdView != null) {
            mAdView!!.resume()
        }
    }

    var mMyTeam: MyFantasyTeam? = null
    var mDefaultAdListener: AdListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            val parent = mAdView?.parent
            // The parent becomes visible only after a successful load; if the view has no parent
            // at that moment, nothing is shown.
            if (parent != null) {
                (parent as View).visibility = View.VISIBLE
            }
        }
    }

    fun loadAdIfNecessary() {
        if (mNeedsToLoadAd && mAdView != null) {
            mAdView!!.resume()
            loadAd()
        }
    }

    fun loadAd() {
        // Any earlier bid request is stopped and replaced, so this field only holds the newest
        // one.
        if (amazonAdRequest != null) amazonAdRequest!!.stop()
        amazonAdRequest = DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
        amazonAdRequest!!.setSizes(
            DTBAdSize(
                300,
                250,
                "AMAZON_SLOT_UUID_PLACEHOLDER"
            )
        )
        amazonAdRequest!!.loadAd(object : DTBAdCallback {
            // A failed bid still sends the Ad Manager request, just without bid data. Both
            // callbacks then clear the load flag and set the default listener, and both do nothing
            // if the view was destroyed meanwhile.
            override fun onFailure(adError: AdError) {
                if (mAdView != null) {
                    val adRequest: AdManagerAdRequest = AdUtil.createRequest(
                        mAdView!!.context,
                        fantasySharedPref!!, mMyTeam
                    )
                    mAdView!!.loadAd(adRequest)
                    mNeedsToLoadAd = false
                    mAdView!!.adListener = mDefaultAdListener
                }
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                if (mAdView != null) {
                    val adRequest: AdManagerAdRequest = AdUtil.createRequest(
                        mAdView!!.context,
                        fantasySharedPref!!, mMyTeam, dtbAdResponse
                    )
                    mAdView!!.loadAd(adRequest)
                    mNeedsToLoadAd = false
                    mAdView!!.adListener = mDefaultAdListener
                }
            }
        })
    }

    companion object {
        fun newInstreamAd(
            context: Context,
            pref: FantasySharedPref,
            sport: String?,
            dfpAdSection: String?
        ): ManagedAd {
            val managedAd = ManagedAd()
            managedAd.fantasySharedPref = pref
            // A builder exception is logged to Crashlytics with sport and page and then swallowed.
            // The returned instance keeps a null view, so the view calls skip their work, though
            // loadAd still sends the bid request.
            try {
                managedAd.mAdView = CbsAd.AdViewBuilder(context, pref )
                    .sport(sport)
                    .page(dfpAdSection)
                    .isInStream(true)
                    .adSize(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE)
                    .build()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("[BUILD AD FAILED] type: ManagedAd AdView -> sport: " + sport + " page: " + dfpAdSection)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return managedAd
        }
    }
}
