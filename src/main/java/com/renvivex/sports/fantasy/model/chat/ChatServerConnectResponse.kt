package com.renvivex.sports.fantasy.model.chat

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * Model class for the Chat Server Connect Response from the API.
 */
class ChatServerConnectResponse : ApiResponseBody() {

    /**
     * As Any?, Moshi accepts whatever JSON arrives here, typically as maps or lists.
     */
    @JvmField
    var auth_request: Any? = null
    @JvmField
    var chat_data: ChatServer? = null
}
