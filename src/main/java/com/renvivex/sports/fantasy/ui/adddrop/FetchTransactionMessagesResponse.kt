/*
 * Fetches the add/drop effective message for the given request from the repository.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.repository.roster.AddDropEffectiveMessageRequest

internal suspend fun AddDropViewModel.fetchTransactionMessagesResponse(request: AddDropEffectiveMessageRequest) =
    repo.getAddDropEffectiveMessage(request)
