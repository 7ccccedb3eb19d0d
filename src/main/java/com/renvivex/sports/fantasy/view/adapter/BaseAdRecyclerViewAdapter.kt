/*
 * Extends the row adapter so that ad rows are mixed in with data rows. Subclasses set a start
 * index and/or an interval, then use isAdPosition, indexInWrappedAdapter and getDataAndAdsCount to
 * lay out rows and map positions back to data. Every ad row shares one AdManagerAdView:
 * createAdView builds it, setUpAdBanner moves it into whichever AdViewHolder is bound, and the
 * first bind enables loading. After that, resume() reloads it through a coroutine that gathers
 * bids off the main thread and loads on it, while pause() and destroy() forward to the view.
 */
package com.renvivex.sports.fantasy.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.amazon.device.ads.DTBAdSize
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.AdUtil
import com.renvivex.sports.fantasy.util.CbsAd
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

abstract class BaseAdRecyclerViewAdapter<T : RecyclerView.ViewHolder> constructor(
    context: Context,
    pref: FantasySharedPref?,
    fantasyTeam: MyFantasyTeam?
) : BaseRecyclerViewAdapter<T>() {
    /**
     * Rows per ad cycle; 0 or less means no repeating ads, as hasAdInterval shows.
     */
    protected var mAdInterval = 0
    /**
     * Position of the first ad row; NO_START_INDEX means ads are placed by interval alone.
     */
    protected var mAdStartIndex = NO_START_INDEX
    protected var mAdView: AdManagerAdView? = null
    protected var mContext: Context = context
    /**
     * Stays false until setUpAdBanner first binds the ad view, so resume() does nothing before the
     * view sits in a row.
     */
    private var mCanLoadAd = false
    private var refreshBannerAdJob: Job? = null
    /**
     * Shared request extras; updateAdView writes vguid into it before each load, so earlier
     * entries carry over between loads.
     */
    var adParams: Bundle = Bundle()

    var fantasySharedPref: FantasySharedPref? = pref
    /**
     * The var already generates a JVM setter with this signature, so the explicit function needs
     * another JVM name to avoid a clash.
     */
    @JvmName("setFantasySharedPrefMethod")
    fun setFantasySharedPref(value: FantasySharedPref?) { this.fantasySharedPref = value }
    var myFantasyTeam: MyFantasyTeam? = fantasyTeam

    fun setAdInterval(adInterval: Int) {
        mAdInterval = adInterval
    }

    fun setAdStartIndex(adStartIndex: Int) {
        mAdStartIndex = adStartIndex
    }

    protected fun hasAdInterval(): Boolean {
        return mAdInterval > 0
    }

    protected fun hasAdStartIndex(): Boolean {
        return mAdStartIndex > NO_START_INDEX
    }

    protected fun isAdPosition(position: Int): Boolean {
        if (position == mAdStartIndex) {
            return true
        }
        // Without a start index, position + 1 is tested, so interval 3 gives ads at 2, 5, 8; with
        // start 2 and interval 3, ads fall at 2, 5, 8 counted from the start.
        val currentIndex = if (hasAdStartIndex()) position - mAdStartIndex else position + 1
        return hasAdInterval() && currentIndex > -1 && currentIndex % mAdInterval == 0
    }

    protected fun createAdView(page: String) {
        mAdView = null
        try {
            // A null pref or team makes !! throw inside the try, so it is logged below instead of
            // crashing, and mAdView stays null so setUpAdBanner skips the row.
            mAdView = CbsAd.AdViewBuilder(mContext, fantasySharedPref!!)
                .sport(myFantasyTeam!!.sport)
                .page(page)
                .isInStream(true)
                .build()
        } catch (exp: Exception) {
            val myTeamIsNull = myFantasyTeam == null
            val sport = if (myFantasyTeam != null) myFantasyTeam!!.sport else "n/a"
            FirebaseCrashlytics.getInstance().log("[BUILD AD FAILED] type: BaseAdRecyclerViewAdapter AdView -> myFantasyTeam isNull: $myTeamIsNull sport: $sport page: $page")
            FirebaseCrashlytics.getInstance().recordException(exp)
        }
    }

    /**
     * Maps an adapter position to its index in the wrapped data, skipping ad rows.
     */
    protected fun indexInWrappedAdapter(currentPosition: Int): Int {
        var currentIndex = currentPosition
        if (hasAdStartIndex()) {
            if (currentIndex < mAdStartIndex) {
                return currentIndex
            }

            //The -1 is for the adStartIndex
            currentIndex--
            return if (hasAdInterval()) {
                //Calculating how many ads has already been displayed before this index.
                val offSet = currentPosition - mAdStartIndex
                // Start 2, interval 3, position 6: currentIndex 5, offset 4, 4 / 3 = 1 later ad,
                // so data index 4.
                val adsDisplayedSoFar = offSet / mAdInterval
                currentIndex - adsDisplayedSoFar
            } else {
                currentIndex
            }
        }
        if (!hasAdInterval()) {
            return currentIndex
        }
        // Interval 3, no start, position 6: 6 / 3 = 2 ads at 2 and 5 come before it, giving data
        // index 4.
        val adsDisplayedSoFar = currentIndex / mAdInterval
        return currentIndex - adsDisplayedSoFar
    }

    /**
     * Returns the total rows needed which includes real data (fantasy teams etc.) and ad rows
     */
    protected fun getDataAndAdsCount(data: List<*>): Int {
        if (!hasAdInterval() && !hasAdStartIndex()) {
            return data.size
        }
        if (hasAdStartIndex()) {
            // Data too short to reach the start index gets no ad rows at all.
            data.getOrNull(mAdStartIndex) ?: return data.size
            val total = totalCountIncludingAdsUsingInterval(data.size - mAdStartIndex)
            // The +1 is the ad at the start index itself; the interval count covers only the data
            // from there on.
            return mAdStartIndex + total + 1
        }
        return totalCountIncludingAdsUsingInterval(data.size)
    }

    /**
     * Given dataSize, count in number of ads needed and return total number of rows
     */
    protected fun totalCountIncludingAdsUsingInterval(dataSize: Int): Int {
        if (mAdInterval == 0) {
            return dataSize
        }
        // One ad follows every mAdInterval - 1 data rows, with none after the last data row.
        val neededAdCount = if (mAdInterval > 1 && dataSize > 0) (dataSize - 1) / (mAdInterval - 1) else dataSize / mAdInterval
        val size = dataSize + neededAdCount
        // Second pass adds any ads that the inserted ads push in. Example, dataSize 4, interval 2:
        // 3 ads give 7 rows, 7/2 = 3 possible, so no more ads, 7 rows.
        val maxPossibleAds = size / mAdInterval
        val totalAds = max(maxPossibleAds - neededAdCount, 0)
        return size + totalAds
    }

    fun resume() {
        doResume()
    }

    private fun doResume() {
        if (mCanLoadAd && mAdView != null) {
            mAdView?.resume()
            updateAdView()
        }
    }

    private fun updateAdView() {
        // Only an AppCompatActivity context has a lifecycleScope; otherwise nothing loads and the
        // job stays null. Bids are made on IO, and the load switches back to Main.
        refreshBannerAdJob = (mContext as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            if (mAdView == null) {
                return@launch
            }
            val adUnitId = mAdView!!.adUnitId
            val fmsUID = fantasySharedPref?.fmsUid2
            val (amazonBidResponse, nimbusBidResponse) = AdUtil.makeAdBids(mContext, adUnitId, fmsUID)
            withContext(Dispatchers.Main) {
                // Checked again after the bid round trip, since the view may have been cleared
                // meanwhile.
                if (mAdView == null) {
                    return@withContext
                }
                val pageID = (mContext as? BaseActivity)?.pageViewGuid ?: ""
                adParams.putString("vguid", pageID)

                // With no bid back, the request carries no bid data; otherwise both responses are
                // passed, and one of them may be null.
                if (amazonBidResponse == null && nimbusBidResponse == null) {
                    mAdView?.loadAd(
                        AdUtil.createRequest(
                            mContext,
                            fantasySharedPref!!,
                            myFantasyTeam,
                            adParams,
                        )
                    )
                } else {
                    mAdView?.loadAd(
                        AdUtil.createRequest(
                            mContext,
                            fantasySharedPref!!,
                            myFantasyTeam,
                            amazonBidResponse,
                            nimbusBidResponse,
                            adParams
                        )
                    )
                }
            }
        }
    }

    open fun getAmazonAdSize(): DTBAdSize {
        return AdUtil.getAmazonBannerAdSize(mContext)
    }

    fun pause() {
        mAdView?.pause()
    }

    fun destroy() {
        mAdView?.destroy()
        // Cancelling stops a pending bid round trip from loading into the destroyed view.
        refreshBannerAdJob?.cancel()
    }

    protected open fun setUpAdBanner(avh: AdViewHolder) {
        if (mAdView == null) {
            return
        }
        avh.mBannerAdLayout.visibility = View.VISIBLE
        avh.mBannerAdLayout.isFocusable = false
        // An Android view can have only one parent, so the shared ad view leaves the row that held
        // it before it is added here; removeAllViews also empties that old row.
        if (mAdView?.parent != null) {
            val viewGroup = mAdView?.parent as ViewGroup
            viewGroup.removeAllViews()
        }
        avh.mBannerAdLayout.addView(mAdView)
        // Only the first bind starts a load; later binds just move the view.
        if (!mCanLoadAd) {
            mCanLoadAd = true
            doResume()
        }
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails fast if the row layout lacks the advertisement container.
         */
        var mBannerAdLayout: LinearLayout = itemView.findViewById(R.id.advertisement)!!
    }

    companion object {
        @JvmField
        val NO_START_INDEX = -1
        protected const val AD_ROW = -1000
    }
}
