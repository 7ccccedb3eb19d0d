/*
 * Reads a StillFit object in which "maxedout" is a fixed key and every other key is taken as a
 * roster position name. Each value is kept as the generic result of readJsonValue and passed to
 * setRosterPos. Non-object input gives an empty StillFit.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.model.draftroom.FullState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class DraftStillFitAdapter {
    companion object {
        const val MAXED_OUT = "maxedout"
    }

    @FromJson
    fun fromJson(reader: JsonReader): FullState.Team.Roster.StillFit {
        val fit: FullState.Team.Roster.StillFit = FullState.Team.Roster.StillFit()

        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return fit
        }

        reader.beginObject()

        while (reader.hasNext()) {
            when (val pos = reader.nextName()) {
                MAXED_OUT -> { fit.maxedout = reader.readJsonValue() }
                else -> {
                    fit.setRosterPos(pos, reader.readJsonValue())
                }
            }
        }
        reader.endObject()

        return fit
    }
}
