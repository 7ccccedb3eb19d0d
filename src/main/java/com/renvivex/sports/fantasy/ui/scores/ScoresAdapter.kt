/*
 * Base adapter for the scores list, which leaves subclasses to supply the teams through setData
 * and dataCount. Rows are laid out as dataCount data rows followed by one ad row, or as a single
 * no-data row when there is nothing to show. It creates the ad and no-data holders itself and
 * binds only the ad row, so subclasses must handle DATA_ROW. setupAd builds the in-page ad once
 * and redraws the list when the ad loads.
 */
package com.renvivex.sports.fantasy.ui.scores

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.amazon.device.ads.DTBAdSize
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.AdUtil
import com.renvivex.sports.fantasy.util.CbsAd
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.GenericViewHolder
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter
import com.google.android.gms.ads.AdListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Scores list: there are either teams, or no teams, to display, followed by an ad row.
*/
abstract class ScoresAdapter(context: Context, pref: FantasySharedPref, team: MyFantasyTeam) :
    BaseAdRecyclerViewAdapter<RecyclerView.ViewHolder>(context, pref, team) {

    /**
     * True only when live_scoring and its teams list are both present and the list has at least
     * one entry.
     */
    protected fun hasTeams(scoringBody: LiveScoringBody?): Boolean {
        return !scoringBody?.live_scoring?.teams.isNullOrEmpty()

    }
    abstract fun setData(scoringBody: LiveScoringBody)

    override fun getAmazonAdSize(): DTBAdSize {
        return AdUtil.getAmazonBannerAdSize250(mContext, fantasySharedPref!!)
    }

    fun setupAd(page: String) {
        // Once an ad view exists, further calls return here, so it is built once per adapter.
        if (null != mAdView) {
            return
        }

        var sport: String? = null
        try {
            mAdView = CbsAd.AdViewBuilder(mContext, fantasySharedPref!!).sport(myFantasyTeam?.sport).page(page).adSize(
                CbsAd.SCORES_IN_PAGE_AD).build()

            mAdView?.setAdListener(object: AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    // Refreshes every row so the ad row can show the newly loaded ad.
                    notifyDataSetChanged()
                }
            })

        } catch (ex: Exception) {
            // A failure is logged with the sport, or n/a when there is no team, and the exception
            // is recorded rather than thrown.
            if (null != myFantasyTeam) {
                sport = myFantasyTeam?.sport
            } else {
                sport = "n/a"
            }

            FirebaseCrashlytics.getInstance().log("[BUILD AD FAILED] type: ScoresAdapter AdView -> myFantasyTeam isNull: ${(null == myFantasyTeam)}"
                + " sport: ${sport}"
                + " page: ${page}")

            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    /**
     * After the base setup, the banner layout's parent view is made visible.
     */
    override fun setUpAdBanner(avh: BaseAdRecyclerViewAdapter.AdViewHolder) {
        super.setUpAdBanner(avh)

        (avh.mBannerAdLayout.parent as? View)?.visibility = View.VISIBLE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the ad row needs binding here, since the no-data row is static.
        if (AD_ROW == getItemViewType(position)) {
            setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AD_ROW -> {
                BaseAdRecyclerViewAdapter.AdViewHolder(inflate(parent, R.layout.list_item_scores_in_page_ad_row))
            }
            NO_DATA_MSG_ROW -> {
                GenericViewHolder(
                    inflate(
                        parent,
                        R.layout.list_item_no_matchups
                    )
                )
            }
            else -> throw IllegalArgumentException("unsupported view type")
        }
    }

    abstract val dataCount: Int

    /**
     * With dataCount 3, itemCount is 4, so positions 0 to 2 are DATA_ROW and 3 is AD_ROW. With
     * dataCount 0, itemCount is 1 and position 0 is NO_DATA_MSG_ROW, so no ad row appears.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Show "no data" message / scores are in-flight, but there is no team data to display
            (dataCount < 1) && (0 == position) -> NO_DATA_MSG_ROW
            // Last row, show ad
            (itemCount - 1) == position -> AD_ROW
            else -> DATA_ROW
        }
    }

    override fun getItemCount(): Int {
        return if (dataCount < 1) 1 else 1 + dataCount
    }

    companion object {
        /**
         * These are distinct view type codes returned by getItemViewType and matched in
         * onCreateViewHolder.
         */
        const val DATA_ROW = 1000
        const val AD_ROW = -1000
        const val NO_DATA_MSG_ROW = 10001
    }

    init {
        fantasySharedPref = pref
        myFantasyTeam = team
    }
}
