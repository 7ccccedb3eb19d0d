/*
 * Converts MatchupEntry to and from JSON with Moshi, reading the five known names by index and
 * skipping any other name. fromJson collects values into locals and copies them onto a freshly
 * constructed MatchupEntry, so absent fields keep the class defaults. Nullable fields carry a Set
 * flag to tell an explicit null from an absent name, while id and playoffType reject explicit
 * nulls. toJson writes every field in a fixed order and requires a non-null value.
 */
package com.renvivex.sports.fantasy.model.scores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchupEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchupEntry>() {
    /**
     * selectName returns the position in this list, so the order here must match the 0 to 4
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "home",
        "away",
        "matchupStatus",
        "playoffType")

    /**
     * Only id reads through this adapter, and a null it yields is turned into an error below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableTeamInfoAdapter: JsonAdapter<MatchupEntry.TeamInfo?> =
        moshi.adapter<MatchupEntry.TeamInfo>(MatchupEntry.TeamInfo::class.java, emptySet(),
        "home")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "matchupStatus")

    private val playoffTypeAdapter: JsonAdapter<PlayoffType> =
        moshi.adapter<PlayoffType>(PlayoffType::class.java, emptySet(), "playoffType")

    override fun fromJson(reader: JsonReader): MatchupEntry {
        var id: String? = null
        var home: MatchupEntry.TeamInfo? = null
        var homeSet: Boolean = false
        var away: MatchupEntry.TeamInfo? = null
        var awaySet: Boolean = false
        var matchupStatus: String? = null
        var matchupStatusSet: Boolean = false
        var playoffType: PlayoffType? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(this.options))
            {
                -1 ->
                {
                    // Unknown names are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                {
                    // An explicit null id raises the unexpectedNull error naming the field and the
                    // reader path; a missing id keeps the default.
                    id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                }
                1 ->
                {
                    home = this.nullableTeamInfoAdapter.fromJson(reader)
                    // The flag lets an explicit null for home be assigned, while an absent home
                    // leaves the default untouched.
                    homeSet = true
                }
                2 ->
                {
                    away = this.nullableTeamInfoAdapter.fromJson(reader)
                    awaySet = true
                }
                3 ->
                {
                    matchupStatus = this.nullableStringAdapter.fromJson(reader)
                    matchupStatusSet = true
                }
                4 -> playoffType = this.playoffTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("playoffType", "playoffType", reader)
            }
        }
        reader.endObject()
        return MatchupEntry().apply {
            this.id = id ?: this.id
            if (homeSet) this.home = home
            if (awaySet) this.away = away
            if (matchupStatusSet) this.matchupStatus = matchupStatus
            // A missing playoffType keeps the class default NONE; an explicit null has already
            // thrown above.
            this.playoffType = playoffType ?: this.playoffType
        }
    }

    override fun toJson(writer: JsonWriter, value_: MatchupEntry?) {
        // Null entries must be written through a null-safe wrapper of this adapter; a direct call
        // with null throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("home")
        this.nullableTeamInfoAdapter.toJson(writer, value_.home)
        writer.name("away")
        this.nullableTeamInfoAdapter.toJson(writer, value_.away)
        writer.name("matchupStatus")
        this.nullableStringAdapter.toJson(writer, value_.matchupStatus)
        writer.name("playoffType")
        this.playoffTypeAdapter.toJson(writer, value_.playoffType)
        writer.endObject()
    }

    /**
     * Capacity 34 equals the label length: 21 characters of prefix, 12 of MatchupEntry and the
     * closing paren.
     */
    override fun toString(): String =
        buildString(capacity = 34) {
            append("GeneratedJsonAdapter(").append("MatchupEntry").append(')')
        }
}
