/*
 * Supplies fixed content pinned click labels and the unmute action to AdviceVideoTrackActionSpec;
 * only the page spec and video details vary.
 */
package com.renvivex.sports.fantasy.util

class StickyVideoUnmuteContentAction(pageTrackingSpec: TrackingSpec?, videoId: String, videoTitle: String, league: String) : AdviceVideoTrackActionSpec(
    pageTrackingSpec, "advice video", "content pinned", "click", "advice interactions", "unmute", videoId, videoTitle, league)
