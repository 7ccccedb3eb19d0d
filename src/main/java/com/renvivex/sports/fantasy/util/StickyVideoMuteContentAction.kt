/*
 * Supplies fixed content pinned click labels and the mute action to AdviceVideoTrackActionSpec;
 * only page spec and video details vary.
 */
package com.renvivex.sports.fantasy.util

class StickyVideoMuteContentAction(pageTrackingSpec: TrackingSpec?, videoId: String, videoTitle: String, league: String) : AdviceVideoTrackActionSpec(
    pageTrackingSpec, "advice video", "content pinned", "click", "advice interactions", "mute", videoId, videoTitle, league)
