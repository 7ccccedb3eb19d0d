/*
 * Offers a single action that forwards an active-thread update to the chat client. The call runs
 * on an IO-dispatcher coroutine in viewModelScope, which keeps it off the main thread and cancels
 * it when the ViewModel is cleared.
 */
package com.renvivex.sports.fantasy.ui.chat

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.repository.ChatClientV2
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.UpdateActiveThreadRequest

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel @Inject constructor(
    private val application: Application,
    private val repo: FantasyRepository,
    private val chatClient: ChatClientV2,
) : ViewModel() {

    /**
     * Returns immediately, and nothing from the client call is returned to the caller.
     */
    fun updateActiveThread(request: UpdateActiveThreadRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            chatClient.updateActiveThread(request)
        }
    }
}
