/*
 * Reads a draft-pick inventory from either of two object shapes and writes it back with the
 * reflective adapter. fromJson peeks at the first key: "private_years_and_picks_map" marks the
 * reflective shape, which goes to moshi whole. Anything else is read as a map from year to an
 * array of pick objects, each built by parseDraftPick and added with addDraftPick. toJson writes
 * only through the reflective adapter.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.team.assets.DraftPickInventory
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class TeamAssetsDraftPickInventoryJsonAdapter {
    val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @FromJson
    fun fromJson(reader: JsonReader): DraftPickInventory {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return DraftPickInventory()
        } else {
            // peekJson reads ahead on a copy, so the real reader still sits at the object start
            // for whichever path follows; only the first key is checked, and an empty object takes
            // the manual path and yields an empty inventory.
            val peek = reader.peekJson()
            peek.beginObject()

            if (peek.hasNext() && "private_years_and_picks_map" == peek.nextName()) {
                // The token was checked to be an object, not null, so the reflective adapter
                // returns a value here.
                return moshi.adapter(DraftPickInventory::class.java).nullSafe().fromJson(reader)!!
            } else {
                val inventory = DraftPickInventory()
                reader.beginObject()
                while (reader.hasNext()) {
                    val year = reader.nextName()

                    when (reader.peek()) {
                        JsonReader.Token.BEGIN_ARRAY -> {
                            reader.beginArray()
                            // Marks whether the array had any element; a non-object element still
                            // counts and adds the null pick parseDraftPick returns for it.
                            var hasValue = false
                            while (reader.hasNext()) {
                                hasValue = true
                                inventory.addDraftPick(year, parseDraftPick(reader, year))
                            }
                            reader.endArray()

                            if (!hasValue) {
                                // Empty array: keep the year without a pick
                                inventory.addDraftPick(year, null)
                            }
                        }
                        else -> {
                            // A year whose value is not an array is kept with a null pick, and its
                            // value is skipped.
                            inventory.addDraftPick(year, null)
                            reader.skipValue()
                        }
                    }

                }
                reader.endObject()
                return inventory
            }

        }
    }

    /**
     * Builds one pick stamped with the enclosing year key; a non-object element gives null.
     */
    private fun parseDraftPick(reader: JsonReader, year: String?): DraftPickInventory.DraftPick? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        } else {

            val draftPick = DraftPickInventory.DraftPick()
            draftPick.year = year
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()

                // Read every value as a string
                val value = reader.parseFantasyApiString()

                // Every value is consumed before its key is checked, so unknown keys cost nothing
                // and the reader stays aligned; integer fields pass through defaultIfNotInteger
                // with -1 as the fallback argument, while pick_id and orig_teamname stay strings.
                when (key) {
                    "pick" -> draftPick.pick = FantasyDataUtils.defaultIfNotInteger(value, -1)
                    "pick_id" -> draftPick.pick_id = value
                    "orig_teamid" -> draftPick.orig_teamid = FantasyDataUtils.defaultIfNotInteger(value, -1)
                    "orig_teamname" -> draftPick.orig_teamname = value
                    "round_pick" -> draftPick.round_pick = FantasyDataUtils.defaultIfNotInteger(value, -1)
                    "round" -> draftPick.round = FantasyDataUtils.defaultIfNotInteger(value, -1)
                }
            }
            reader.endObject()
            return draftPick
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, draftPickInventory: DraftPickInventory?) {
        // The written object takes the reflective path of fromJson only if its first key is
        // private_years_and_picks_map.
        moshi.adapter(DraftPickInventory::class.java).toJson(writer, draftPickInventory)
    }

}
