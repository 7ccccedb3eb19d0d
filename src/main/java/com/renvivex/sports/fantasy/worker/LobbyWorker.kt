package com.renvivex.sports.fantasy.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository
import com.renvivex.sports.fantasy.util.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.runBlocking

/**
 * Refreshes the lobby data (sports season, the user's teams and their scores) through the
 * LobbyRepository, which caches it for the lobby screen. Unless "force-refresh" is set, a request
 * within MIN_UPDATE_INTERVAL_MS of the last successful update is skipped.
 */
@HiltWorker
class LobbyWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val fantasySharedPref: FantasySharedPref,
    private val lobbyRepository: LobbyRepository
) : Worker(context, workerParams) {

    /**
     * Runs on WorkManager's background executor, so the repository calls block it, not the main
     * thread.
     */
    override fun doWork(): Result {
        Logger.d("@Worker - LobbyWorker.doWork")

        val forceRefresh = inputData.getBoolean(KEY_FORCE_REFRESH, false)
        val now = System.currentTimeMillis()
        if (!forceRefresh && now - fantasySharedPref.getLobbyWorkerLastUpdateTimestamp() < MIN_UPDATE_INTERVAL_MS) {
            return Result.success()
        }

        val refreshed = runBlocking {
            val season = lobbyRepository.refreshSportSeason()
            // Scores are read for the teams the first refresh saved; a logged-out user has none.
            val teams = lobbyRepository.refreshUserTeams()
            val scores = if (fantasySharedPref.isUserLoggedIn) lobbyRepository.refreshMyScores() else null
            !season.hasError() && !teams.hasError() && scores?.hasError() != true
        }
        // A failed refresh is not recorded, so the next request fetches again.
        if (!refreshed) {
            return Result.failure()
        }

        fantasySharedPref.setLobbyWorkerLastUpdateTimestamp(now)
        return Result.success()
    }

    companion object {
        const val KEY_FORCE_REFRESH = "force-refresh"
        private const val MIN_UPDATE_INTERVAL_MS = 60_000L
    }
}
