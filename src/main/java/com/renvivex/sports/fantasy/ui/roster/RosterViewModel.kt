package com.renvivex.sports.fantasy.ui.roster

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import javax.inject.Inject

/**
 * The body is empty; repo is internal so the extension functions in this package can call it.
 */
class RosterViewModel @Inject internal constructor(internal val repo: RosterRepository, application: Application, savedStateHandle: SavedStateHandle) : FantasyViewModel(application, savedStateHandle) {

}
