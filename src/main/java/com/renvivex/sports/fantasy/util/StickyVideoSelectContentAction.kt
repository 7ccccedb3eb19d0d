/*
 * Supplies fixed content pinned click labels and the expand action to AdviceVideoTrackActionSpec;
 * only the page spec and video details vary.
 */
package com.renvivex.sports.fantasy.util

class StickyVideoSelectContentAction(pageTrackingSpec: TrackingSpec?, videoId: String, videoTitle: String, league: String) : AdviceVideoTrackActionSpec(
    pageTrackingSpec, "advice video", "content pinned", "click", "advice interactions", "expand", videoId, videoTitle, league)
