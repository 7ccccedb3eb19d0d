package com.renvivex.sports.fantasy.data.schedule

import com.renvivex.sports.fantasy.data.ApiResponseBody

class ScheduleBody : ApiResponseBody() {

    /**
     * Nullable; callers must check before reading the periods.
     */
    var schedule: Periods? = null
}
