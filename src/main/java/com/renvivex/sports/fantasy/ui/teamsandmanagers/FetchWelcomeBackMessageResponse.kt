package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.data.league.manage.WelcomeBackBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.GetWelcomeBackRequest

/**
 * Method that fetches welcome back message
 * @param welcomeBackRequest GetWelcomeBackRequest
 * @return DataOrError with data as WelcomeBackBody
 */
suspend fun TeamsAndManagersViewModel.fetchWelcomeBackMessageResponse(welcomeBackRequest: GetWelcomeBackRequest): DataOrError<WelcomeBackBody> {
    // Forwards the request to the repository's welcome-back email call and returns its DataOrError
    // to the caller unchanged.
    return repo.getWelcomeBackEmail(welcomeBackRequest)
}
