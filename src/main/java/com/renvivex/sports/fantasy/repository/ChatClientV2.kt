package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.model.chat.ChatServerConnectResponse

import kotlinx.coroutines.runBlocking

/**
 * Client of the chat calls. Every result comes back as DataOrError.
 */
class ChatClientV2(
    val secureService: ChatService,
    val fantasySharedPref: FantasySharedPref
) {

    /**
     * Blocks the calling thread; the chat services call it from their own handler threads.
     */
    fun getConnectionInfo(sport: String?, leagueId: String?, chatType: String?): DataOrError<ChatServerConnectResponse> =
        runBlocking {
            fetchNetworkResource { secureService.getConnectionInfo(sport, leagueId, chatType).toDataOrError() }
        }

    suspend fun updateActiveThread(request: UpdateActiveThreadRequest): DataOrError<DummyBody> =
        fetchNetworkResource {
            secureService.updateActiveThread(request.sport, request.leagueId, request.activeThread, request.chatType).toDataOrError()
        }

    suspend fun unsetChatTags(request: UnsetChatTagsRequest): DataOrError<DummyBody> =
        fetchNetworkResource { secureService.unsetChatTags(request.deviceId).toDataOrError() }
}
