/*
 * Builds a ChatMessage.ChatPayload from a chat JSON object by walking its keys by hand. Keys are
 * split two ways. body, roster and logs go onto the payload, while attrib, auth, token,
 * connection_time, id and node_id go onto a fresh ChatUser attached as payload.chatUser. Nested
 * values are read through a private reflection-based Moshi instance, and unknown keys are skipped.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.model.chat.ChatUser
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ChatPayloadAdapter {

    companion object {
        const val ATTRIB = "attrib"
        const val AUTH = "auth"
        const val BODY = "body"
        const val CONNECTION_TIME = "connection_time"
        const val ID = "id"
        const val LOGS = "logs"
        const val NODE_ID = "node_id"
        const val ROSTER = "roster"
        const val TOKEN = "token"
    }

    // Json field names, indexed by selectName in fromJson
    val NAMES: JsonReader.Options = JsonReader.Options.of(
        BODY,
        ROSTER,
        LOGS,
        ATTRIB,
        AUTH,
        TOKEN,
        CONNECTION_TIME,
        ID,
        NODE_ID
    )

    private val moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(reader: JsonReader): ChatMessage.ChatPayload {
        val payload: ChatMessage.ChatPayload = ChatMessage.ChatPayload()
        // The ChatUser is attached before parsing so the user fields below have a target even when
        // the JSON carries none of them.
        payload.chatUser = ChatUser()

        // Non-object input is consumed and yields an empty payload with an empty ChatUser, not
        // null.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return payload
        }

        // Explicit parameterized types are needed because Map and List class literals carry no
        // type arguments for Moshi to resolve.
        val authType = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
        val rosterType = Types.newParameterizedType(
            List::class.java,
            ChatUser::class.java
        )

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in NAMES, so branch 0 is body through branch 8
            // node_id; NAMES and these branches must keep the same order. Any other key gives -1
            // and is skipped.
            when (reader.selectName(NAMES)) {
                0 -> { payload.body = reader.nextString() }
                1 -> {
                    // nullSafe lets a JSON null here become a null roster; the same holds for
                    // logs, attrib and auth below.
                    payload.roster = moshi
                        .adapter<List<ChatUser>>(rosterType)
                        .nullSafe()
                        .fromJson(reader)
                }
                2 -> {
                    payload.logs = moshi
                        .adapter(ChatMessage.Logs::class.java)
                        .nullSafe()
                        .fromJson(reader)
                }

                3 -> {
                    payload.chatUser?.attrib = moshi
                        .adapter(ChatUser.Attrib::class.java)
                        .nullSafe()
                        .fromJson(reader)
                }
                4 -> {
                    payload.chatUser?.auth = moshi
                        .adapter<Map<String, String>>(authType)
                        .nullSafe()
                        .fromJson(reader)
                }
                5 -> { payload.chatUser?.token = reader.nextString() }
                6 -> { payload.chatUser?.connectionTime = reader.nextString() }
                7 -> { payload.chatUser?.id = reader.nextString() }
                8 -> { payload.chatUser?.node_id = reader.nextString() }
                else -> reader.skipValue()
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this payload.
        reader.endObject()

        return payload
    }
}
