/*
 * Section whose data is a single Video, or null when unset.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

import com.renvivex.sports.fantasy.data.video.Video

class LiveVideoSection : Section() {

    var data: Video? = null
}
