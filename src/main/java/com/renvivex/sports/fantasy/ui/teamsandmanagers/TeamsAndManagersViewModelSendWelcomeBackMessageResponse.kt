/*
 * Forwards a welcome-back request to the repository's email call and returns its DataOrError
 * result as is, without reading or changing any view model state.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.league.manage.SendWelcomeBackBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.SendWelcomeBackRequest

/**
 * Suspends until the repository call returns.
 */
suspend fun TeamsAndManagersViewModel.sendWelcomeBackMessageResponse(request: SendWelcomeBackRequest): DataOrError<SendWelcomeBackBody> {
    return repo.sendWelcomeBackEmail(request)
}
