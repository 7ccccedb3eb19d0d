package com.renvivex.sports.fantasy.ui.research

import android.content.Intent

import com.renvivex.sports.fantasy.data.video.Video

class Events {

    /**
     * Notify listeners to start an activity specified by the given intent.
     */
    class StartActivityEvent(val intent: Intent)

    /**
     * Notify listeners to start an activity for result specified by the given intent and request code
     */
    class StartActivityForResultEvent(val intent: Intent, val requestCode: Int)

    /**
     * The video may be null, so listeners need to handle that.
     */
    class PlayVideoRequestEvent(val video: Video?)

    /**
     * Carries no data; the type alone signals a refresh.
     */
    class RefreshPlayerStats
}
