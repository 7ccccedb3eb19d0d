/*
 * Supplies fixed ad pinned click labels and the expand action to AdviceVideoTrackActionSpec; only
 * page spec and video details vary.
 */
package com.renvivex.sports.fantasy.util

class StickyVideoSelectAdAction(pageTrackingSpec: TrackingSpec?, videoId: String, videoTitle: String, league: String) : AdviceVideoTrackActionSpec(
    pageTrackingSpec, "advice video", "ad pinned", "click", "advice interactions", "expand", videoId, videoTitle, league)
