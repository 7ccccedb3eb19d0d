/*
 * A Moshi JSON adapter that converts MyScores to and from a JSON object with a single
 * leagueScoring array. Reading and writing each element is passed to a LeagueScore list adapter
 * obtained from Moshi. Any other key is skipped when reading, and leagueScoring is always written.
 */
package com.renvivex.sports.fantasy.model.scores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MyScoresJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyScores>() {
  /**
   * selectName returns the index in this list, so 0 means leagueScoring and -1 means any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leagueScoring")

  private val mutableListOfLeagueScoreAdapter: JsonAdapter<MutableList<MyScores.LeagueScore>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      MyScores.LeagueScore::class.java), emptySet(), "leagueScoring")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MyScores").append(')') }

  override fun fromJson(reader: JsonReader): MyScores {
    var leagueScoring: MutableList<MyScores.LeagueScore>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for leagueScoring throws; a missing key falls through to the
        // default at 185.
        0 -> leagueScoring = mutableListOfLeagueScoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueScoring", "leagueScoring",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyScores().apply {
    // When the key is absent, the new MyScores keeps its own empty list.
    leagueScoring?.let { this.leagueScoring = it }
    }
  }

  override fun toJson(writer: JsonWriter, value_: MyScores?) {
    if (value_ == null) {
      // A null top-level value is rejected here; a wrapping nullSafe() adapter writes it as JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueScoring")
    mutableListOfLeagueScoreAdapter.toJson(writer, value_.leagueScoring)
    writer.endObject()
  }
}
