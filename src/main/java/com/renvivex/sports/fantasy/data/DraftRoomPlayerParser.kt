/*
 * Streams a JSON response and hands players, ranking authors and a position label map to an
 * optional listener as each one is read. parse fetches the URL with OkHttp and passes the body to
 * parseJson, which finds the top-level body object, reads each known field through a Moshi adapter
 * and skips everything else. The listener hears onParsingStarted first, then the per-item
 * callbacks with null items dropped, then onParsingComplete. On an IOException it hears
 * onParsingError and the exception is rethrown.
 */
package com.renvivex.sports.fantasy.data

import com.renvivex.sports.fantasy.data.draft.ranklist.RankingsAuthor
import com.renvivex.sports.fantasy.data.draft.ranklist.RanklistPlayer
import com.renvivex.sports.fantasy.util.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource

class DraftRoomPlayerParser(val listener: RanklistPlayerParserListener? = null) {

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * Runtime type for Map<String, String>, because the adapter for position mappings needs the
     * generic type and a plain class literal cannot carry it.
     */
    val mapTypes: ParameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)

    companion object {
        private const val PLAYERS = "players"
        private const val DRAFT_RANKINGS_AUTHORS = "draft_rankings_authors"
        private const val POSITION_LABEL_MAPPINGS = "position_mappings"
    }

    @Throws(IOException::class)
    fun parse(url: URL? , accessToken: String?) {
        // A null URL returns quietly, before any listener callback.
        if (url == null) {
            return
        }
        val client = OkHttpClient().newBuilder().readTimeout(60, TimeUnit.SECONDS).build()
        val request = Request.Builder().url(url)

        // The token is sent as the whole Authorization value; no scheme prefix is added here.
        if (accessToken != null) {
            request.addHeader("Authorization", accessToken)
        }

        // execute blocks the calling thread until the response arrives.
        val response = client.newCall(request.build()).execute()

        response.body?.source()?.let { source ->
            parseJson(source)
            response.close()
        }
    }

    @Throws(IOException::class)
    fun parseJson(source: BufferedSource) {
        val totalStartTime = System.currentTimeMillis()

        // Notify begin parse
        notifyListenerParsingStarted()

        val reader = JsonReader.of(source)

        try {
            // An empty or non-object root returns here after onParsingStarted, so the listener
            // never gets onParsingComplete; finally still closes the reader.
            if (!reader.hasNext() || reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                return
            }
            reader.beginObject()

            // Stays null until the "body" name is read; the value that follows it is then entered
            // if it is an object.
            var objectLabelOpen: Boolean? = null
            // Trace for {"status":"ok","body":{...}}: the name status leaves the flag null and its
            // string value is skipped; the name body sets the flag to true; the next BEGIN_OBJECT
            // is entered and the loop breaks. A body value that is not an object is skipped and
            // the flag is reset. After this loop the flag is true only when the body was entered;
            // otherwise the reader already sits at the root's end.
            while (reader.hasNext()) {
                if (reader.peek() == JsonReader.Token.NAME) {

                    // Mark the body as found once its name is read
                    if (reader.nextName() == "body") {
                        objectLabelOpen = true
                    }
                    continue
                } else if (objectLabelOpen == true && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    // Enter the body
                    reader.beginObject()
                    break
                } else {
                    // Keep scrolling through if not open yet
                    reader.skipValue()
                    objectLabelOpen = null
                }
            }

            // Read each element of the body's arrays through a full adapter
            while (reader.hasNext()) {
                val name = reader.nextName()

                // A field is read only when both its name and its expected token match, so a
                // players value of null, for example, falls through to skipValue.
                if (PLAYERS == name && reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray()

                    while (reader.hasNext()) {
                        val playerAdapter: JsonAdapter<RanklistPlayer>? = moshi.adapter(RanklistPlayer::class.java)
                        // nullSafe turns a JSON null element into a null result, which the notify
                        // method then drops.
                        val player: RanklistPlayer? = playerAdapter?.nullSafe()?.fromJson(reader)

                        notifyListenerPlayerParsed(player)
                    }
                    reader.endArray()
                } else if (DRAFT_RANKINGS_AUTHORS == name && reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray()

                    while (reader.hasNext()) {
                        val draftRankingsAuthorAdapter: JsonAdapter<RankingsAuthor>? = moshi.adapter(RankingsAuthor::class.java)
                        val author: RankingsAuthor? = draftRankingsAuthorAdapter?.nullSafe()?.fromJson(reader)

                        notifyListenerAuthorParsed(author)
                    }
                    reader.endArray()
                } else if (POSITION_LABEL_MAPPINGS == name && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    val mappingsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(mapTypes)
                    val mapping = mappingsAdapter.nullSafe().fromJson(reader)

                    notifyListenerPositionMappingParsed(mapping)
                } else {
                    reader.skipValue()
                }
            }

            // Close out of body
            if (objectLabelOpen == true) {
                reader.endObject()
            }

            // Close out of starting object
            while (reader.hasNext()) {
                reader.skipValue()
            }
            reader.endObject()
        } catch(exception: IOException) {
            notifyListenerParsingError()
            throw exception
        } finally {
            reader.close()
        }

        val totalEndTime = System.currentTimeMillis()
        // For example, 2350 ms gives 2.35 seconds.
        val totalSeconds = (totalEndTime - totalStartTime).toFloat() / 1000
        Logger.d("Total Parse Time: %s seconds", totalSeconds)
        notifyListenerParsingComplete()
    }

    private fun notifyListenerPlayerParsed(player: RanklistPlayer?) {
        if (player != null) {
            listener?.onPlayerParsed(player)
        }
    }

    private fun notifyListenerAuthorParsed(author: RankingsAuthor?) {
        if (author != null) {
            listener?.onAuthorParsed(author)
        }
    }

    private fun notifyListenerPositionMappingParsed(positionMapping: Map<String, String>?) {
        if (positionMapping != null) {
            listener?.onPositionMappingParsed(positionMapping)
        }
    }

    private fun notifyListenerParsingComplete() {
        listener?.onParsingComplete()
    }

    private fun notifyListenerParsingStarted() {
        listener?.onParsingStarted()
    }

    private fun notifyListenerParsingError() {
        listener?.onParsingError()
    }

    interface RanklistPlayerParserListener {
        fun onPlayerParsed(player: RanklistPlayer)
        fun onAuthorParsed(author: RankingsAuthor)
        fun onPositionMappingParsed(positionMapping: Map<String, String>)
        fun onParsingComplete()
        fun onParsingStarted()
        fun onParsingError()
    }
}
