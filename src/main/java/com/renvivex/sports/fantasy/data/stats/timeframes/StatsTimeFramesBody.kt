/*
 * Response body whose timeframe list sits inside a nested StatTimeFrames holder.
 */
package com.renvivex.sports.fantasy.data.stats.timeframes

import com.renvivex.sports.fantasy.data.ApiResponseBody

class StatsTimeFramesBody : ApiResponseBody()
{
    var stat_timeframes: StatTimeFrames? = null

    class StatTimeFrames
    {
        var timeframes: List<StatsTimeFrame> = listOf()
    }

    /**
     * Gives null when stat_timeframes is null, otherwise the nested list, which defaults to empty.
     */
    fun getTimeframes() =  stat_timeframes?.timeframes
}
