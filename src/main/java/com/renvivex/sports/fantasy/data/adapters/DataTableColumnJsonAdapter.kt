/*
 * Picks the concrete DataTableColumn subclass for a column JSON object from settings.data_type,
 * then parses the object with that class. A peeked copy of the reader finds the settings object
 * and its data_type without consuming input. The real reader is then either parsed as the chosen
 * class or skipped, returning null. Non-objects, missing or null settings, and unrecognised data
 * types all give null, and serialization returns null.
 */
package com.renvivex.sports.fantasy.data.adapters

import android.util.Log

import com.renvivex.sports.fantasy.data.datatable.DataCellColumn
import com.renvivex.sports.fantasy.data.datatable.DataListColumn
import com.renvivex.sports.fantasy.data.datatable.DataTableColumn
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamColumn
import com.renvivex.sports.fantasy.data.datatable.MiniPlayerColumn
import com.renvivex.sports.fantasy.data.datatable.NumberColumn
import com.renvivex.sports.fantasy.data.datatable.PlayerColumn
import com.renvivex.sports.fantasy.data.datatable.PlayerListColumn
import com.renvivex.sports.fantasy.data.datatable.StringColumn
import com.renvivex.sports.fantasy.data.datatable.TeamColumn
import com.renvivex.sports.fantasy.util.Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class DataTableColumnJsonAdapter {

    private val moshi = Moshi
        .Builder()
        .add(BooleanJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): DataTableColumn? {
        // Scanning happens on this peeked copy, so the real reader stays at the start of the
        // column object.
        val followReader = reader.peekJson()

        if (followReader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            Log.e("fantasy", "AppHome -> Invalid Section JSON - expected BEGIN_OBJECT instead got: ${followReader.peek().name}")
            reader.skipValue()
            return null
        }

        followReader.beginObject()
        var nextType: Class<*>? = null

        // Get the 'data_type' from 'settings'
        while (followReader.hasNext()) {
            val subName: String? = followReader.nextName()

            // Keys before "settings" are skipped. The first non-null settings decides the type and
            // the loop breaks, so keys after it are never looked at.
            if ("settings" == subName && followReader.peek() != JsonReader.Token.NULL) {
                followReader.beginObject()

                var tableType: String? = null

                // Every key inside settings is scanned, so if data_type appears twice the last
                // non-null value wins. Example: {"data_type":"number","width":4} selects
                // NumberColumn.
                while (followReader.hasNext() && followReader.peek() != JsonReader.Token.END_OBJECT) {
                    if ("data_type" == followReader.nextName() && followReader.peek() != JsonReader.Token.NULL) {
                        tableType = followReader.nextString()
                    } else followReader.skipValue()
                }

                // Closes settings on the peeked reader only; the real reader has not moved.
                followReader.endObject()

                // A settings object with no data_type leaves tableType null, which falls to else
                // and logs "null".
                nextType = when (tableType) {
                    "number" -> NumberColumn::class.java
                    "string" -> StringColumn::class.java
                    "datacell" -> DataCellColumn::class.java
                    "datalist" -> DataListColumn::class.java
                    "player" -> PlayerColumn::class.java
                    "miniplayer" -> MiniPlayerColumn::class.java
                    "playerlist" -> PlayerListColumn::class.java
                    "fantasy_team" -> FantasyTeamColumn::class.java
                    "team" -> TeamColumn::class.java
                    else -> {
                        Logger.d("SKIPPING UNKNOWN SECTION TYPE: $tableType")
                        null
                    }
                }
                break
            } else followReader.skipValue()
        }
        return if (nextType != null) {
            // The full column object, including settings, is parsed leniently by the chosen class
            // through the real reader.
            moshi.adapter(nextType).lenient().fromJson(reader) as DataTableColumn?
        } else {
            reader.skipValue()
            null
        }
    }

    // always skipping
    @ToJson
    fun toJson(section: DataTableColumn): String? = null
}
