/*
 * Passes straight through to repo.getGamblingPartner, returning its DataOrError result for the
 * gambling partner body.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.player.GamblingPartnerBody

private suspend fun PlayerViewModel.fetchGamblingPartnerResponse(): DataOrError<GamblingPartnerBody> =
    repo.getGamblingPartner()
