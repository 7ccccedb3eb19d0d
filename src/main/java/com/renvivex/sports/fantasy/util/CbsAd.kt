package com.renvivex.sports.fantasy.util

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.renvivex.sports.fantasy.R

object CbsAd {

    // The ad shown between the rows of the scores list.
    @JvmField
    val SCORES_IN_PAGE_AD: AdSize = AdSize.MEDIUM_RECTANGLE

    /**
     * Builds the ad view for "/8264/appaw-fantasy-sports/<sport>/<page>". Without explicit sizes an
     * in-stream ad is a medium rectangle and any other ad the banner the Amazon bid is made for
     * (320x50, or 728x90 on tablets).
     */
    class AdViewBuilder(private val context: Context, private val pref: FantasySharedPref) {
        private var sport: String? = null
        private var page: String? = null
        private var inStream = false
        private var adSizes: Array<out AdSize>? = null

        fun sport(sport: String?) = apply { this.sport = sport }

        fun page(page: String?) = apply { this.page = page }

        fun isInStream(inStream: Boolean) = apply { this.inStream = inStream }

        fun adSize(vararg adSizes: AdSize) = apply { this.adSizes = adSizes }

        fun build(): AdManagerAdView {
            val adView = AdManagerAdView(context)
            adView.adUnitId = AdUtil.buildAdUnitId(
                context, pref, sport ?: AdUtil.PAGE_OTHER, page ?: AdUtil.PAGE_OTHER
            )
            val sizes = adSizes ?: arrayOf(
                when {
                    inStream -> AdSize.MEDIUM_RECTANGLE
                    context.resources.getBoolean(R.bool.is_tablet_size) ->
                        AdSize(AdUtil.AMAZON_AD_SIZE_728, AdUtil.AMAZON_AD_SIZE_90)
                    else -> AdSize.BANNER
                }
            )
            adView.setAdSizes(*sizes)
            return adView
        }
    }
}
