/*
 * Turns each element of a mixed JSON list of home-page sections into the matching Section
 * subclass, chosen by the element's "type" string. fromJson scans a peeked copy of the reader to
 * find "type" without consuming anything. It then either hands the real reader to a
 * reflection-based adapter for the chosen class, or skips the whole element and returns null.
 * Unknown types, "live_video", non-object values and objects without a usable "type" all become
 * null instead of failing the parse. Serialization returns null.
 */
package com.renvivex.sports.fantasy.data.adapters

import android.util.Log

import com.renvivex.sports.fantasy.data.leaguehome.sections.BannerAdSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.CountdownSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.GooglePromoSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.HeadlinesSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.HqPromoSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.LineupLockSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.MessageSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.PlayerUpdatesSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.PlayerVideosSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.RosterTrendsSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.ScoresAndRostersSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.Section
import com.renvivex.sports.fantasy.data.leaguehome.sections.TradeDeadlineSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.TransactionsSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.VodSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.WilliamHillAdSection
import com.renvivex.sports.fantasy.util.Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class AppHomeSectionJsonAdapter {

    /**
     * Private Moshi used only for the concrete section classes; with BooleanJsonAdapter
     * registered, boolean fields in those classes also accept 1, "1" and "true". This adapter is
     * not registered here, so a chosen class is read by reflection and not routed back through
     * fromJson.
     */
    private val moshi = Moshi.Builder()
        .add(BooleanJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /** This is setup to peek at the json, and navigate forward...identifying
     *  the section via its type and forwarding to the appropriate adapter
     *  to continue with the parse.
     */
    @FromJson
    fun fromJson(reader: JsonReader): Section? {
        // peekJson gives an independent reader over the same upcoming value, so scanning it does
        // not advance reader and the full object is still available for the final parse.
        val followReader = reader.peekJson()

        // A non-object element, such as a bare string or null in the sections array, is consumed
        // from the real reader and dropped.
        if (followReader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            Log.e("fantasy", "AppHome -> Invalid Section JSON - expected BEGIN_OBJECT instead got: ${followReader.peek().name}")
            reader.skipValue()
            return null
        }

        followReader.beginObject()
        var nextType: Class<*>? = null

        // Get the 'type'
        while (followReader.hasNext()) {
            // Keys before "type" are skipped one value at a time. A "type" whose value is null
            // falls to skipValue and the scan goes on, so an object whose only type is null ends
            // with nextType null and is skipped.
            if ("type" == followReader.nextName() && followReader.peek() != JsonReader.Token.NULL) {
                val sectionType = followReader.nextString()
                // Example: {"title":"x","type":"vod"} skips "title", reads "vod", selects
                // VodSection and then breaks out of the scan.
                nextType = when (sectionType) {
                    "banner_ad" -> BannerAdSection::class.java
                    "countdown" -> CountdownSection::class.java
                    "google_promo" -> GooglePromoSection::class.java
                    "hq_promo" -> HqPromoSection::class.java
                    "headlines" -> HeadlinesSection::class.java
                    "message" -> MessageSection::class.java
                    "lineup_lock" -> LineupLockSection::class.java
                    // known type, skipped without logging
                    "live_video" -> null
                    "player_updates" -> PlayerUpdatesSection::class.java
                    "player_news_videos" -> PlayerVideosSection::class.java
                    "roster_trends" -> RosterTrendsSection::class.java
                    "scores_and_rosters" -> ScoresAndRostersSection::class.java
                    "trade_deadline" -> TradeDeadlineSection::class.java
                    "transactions" -> TransactionsSection::class.java
                    "vod" -> VodSection::class.java
                    "william_hill_ad" -> WilliamHillAdSection::class.java
                    else -> {
                        Logger.d("AppHome - SKIPPING UNKNOWN SECTION TYPE: $sectionType")
                        null
                    }
                }
                // Got the 'Type' value we were looking for... break
                break
            } else followReader.skipValue()
        }

        // Skip the section if its type is not recognized
        return if (nextType != null) {
            // The real reader still sits at the start of the object, so the chosen class parses
            // the whole element in lenient mode; the cast relies on every mapped class being a
            // Section.
            moshi.adapter(nextType).lenient().fromJson(reader) as Section?
        } else {
            // Consumes the whole element so the enclosing list parse resumes at the next one.
            reader.skipValue()
            null
        }
    }

    // skip
    @ToJson
    fun toJson(section: Section): String? = null
}
