/*
 * Presents a player's featured video as an overview card: a localized sport byline, a friendly
 * publish date, the title and a thumbnail URL suited to the screen density. getCard returns null
 * unless the context, profile, team and the profile's video are all present. The non-null
 * assertion in init depends on that check. The constructor is public, so a direct caller must make
 * sure the video exists itself.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import android.util.DisplayMetrics

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

internal class VideoState(
    var mContext: Context,
    playerProfile: PlayerProfile,
    var mSport: String?
) : OverviewCard {
    companion object {
        fun getCard(
            context: Context?,
            playerProfile: PlayerProfile?,
            myFantasyTeam: MyFantasyTeam?
        ): VideoState? {
            return if (null != context && null != playerProfile && null != myFantasyTeam && null != playerProfile.playerNews.video) {
                VideoState(context, playerProfile, myFantasyTeam.sport)
            } else null
        }
    }

    var mVideo: Video

    val byline: String
        get() {
            // A null sport is replaced with an empty string and kept that way. It then falls to
            // the default sport label, as does any sport not listed.
            if (null == mSport) {
                mSport = ""
            }
            val sportString: String =
                when (mSport) {
                    "baseball" -> mContext.getString(R.string.player_profile_sport_baseball)
                    "hockey" -> mContext.getString(R.string.player_profile_sport_hockey)
                    "football" -> mContext.getString(R.string.player_profile_sport_football)
                    "basketball" -> mContext.getString(R.string.player_profile_sport_basketball)
                    else -> mContext.getString(R.string.player_profile_sport_default)
                }
            val sportLabel =
                mContext.getString(R.string.player_profile_sport_label)
            // The sport name is substituted into the localized label pattern with String.format.
            return String.format(sportLabel, sportString)
        }

    val date: String
        get() = FantasyDataUtils.formatToFriendlyTime(mContext, mVideo.pubDate)

    fun getImageSrc(displayMetrics: DisplayMetrics): String? {
        var src: String? = null
        // Screens at or below low density get the small thumbnail, screens up to default density
        // get the medium one, and denser screens get the large one; for example, a 320 dpi screen
        // uses the large thumbnail. If the chosen size is missing, null is returned without trying
        // the other sizes.
        if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_LOW) {
            mVideo.image?.smallThumbnail?.let {
                src = it
            }
        } else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_DEFAULT) {
            mVideo.image?.mediumThumbnail?.let {
                src = it
            }
        } else {
            mVideo.image?.largeThumbnail?.let {
                src = it
            }
        }
        return src
    }

    val title: String?
        get() = mVideo.title

    init {
        // The video is captured once at construction, and the assertion throws if it is null.
        mVideo = playerProfile.playerNews.video!!
    }
}
