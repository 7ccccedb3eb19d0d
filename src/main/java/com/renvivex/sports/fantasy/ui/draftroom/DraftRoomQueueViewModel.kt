/*
 * Builds the draft-room queue as a StateFlow by expanding each queue emission from the repository.
 * Every "Best Available" row gets its own live player-pool flow, and these are combined with the
 * repository's bestAtMap into QueueItems. Assembly walks the rows in queue order and keeps a set
 * of claimed player ids, so concrete picks and earlier Best Available rows stop later rows from
 * resolving to the same player. flatMapLatest drops the previous combined flow whenever the queue
 * emits again. Rank labels are looked up once per ranking key and cached behind a mutex.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository
import com.renvivex.sports.fantasy.db.draftroom.PlayerPoolFilter
import com.renvivex.sports.fantasy.db.draftroom.result.DraftQueueItemResult
import com.renvivex.sports.fantasy.db.draftroom.result.RankedPlayerResult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DraftRoomQueueViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: DraftRoomRepository,
) : ViewModel() {

    /**
     * A missing argument becomes an empty string, which is still passed to every repository call
     * below.
     */
    private val sport: String = savedStateHandle.get<FantasyTeam>(
        "arg_param1"
    )?.sport.orEmpty()
    private val leagueId: String = savedStateHandle.get<String>(
        "arg_param2"
    ).orEmpty()

    /** "Best Available" virtual rows resolve locally against the draftable pool. */
    val queue: StateFlow<List<QueueItem>> = repository
        .observeQueue(sport, leagueId)
        .flatMapLatest { rows ->
            if (rows.isEmpty()) {
                // An empty queue emits an empty list directly rather than combining zero flows.
                flowOf(emptyList())
            } else {
                // There is one flow per row at the same index, so perRow[index] in assembleQueue
                // matches its row. Concrete rows contribute a constant empty list so the combine
                // can still emit.
                val candidateFlows: Array<Flow<List<RankedPlayerResult>>> =
                    rows.map { candidateFlow(it) }.toTypedArray()
                // The whole queue is reassembled whenever any candidate list or bestAtMap emits.
                combine(
                    combine(*candidateFlows) { arr -> arr.toList() },
                    repository.bestAtMap,
                ) { perRow, bestAtMap ->
                    assembleQueue(rows, perRow, bestAtMap)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Live player-pool candidates for a "Best Available" row, filtered by its
     * ranking source and position; concrete rows get an empty list.
     */
    private fun candidateFlow(
        row: DraftQueueItemResult,
    ): Flow<List<RankedPlayerResult>> {
        // Rows whose id is not a Best Available token get a single empty emission.
        val bestAvailable = bestAvailableToken(row) ?: return flowOf(emptyList())
        return repository.getPlayerPoolFlow(
            sport,
            leagueId,
            PlayerPoolFilter(bestAvailable.rankSource, bestAvailable.position, false, false),
        )
    }

    private fun bestAvailableToken(row: DraftQueueItemResult): QueueItem.BestAvailableToken? {
        val playerId = row.playerId
        if (!QueueItem.isBestAvailableId(playerId)) {
            return null
        }
        // The forced non-null is reached only after isBestAvailableId has accepted the nullable
        // id.
        return QueueItem.parseBestAvailable(playerId!!)
    }

    private suspend fun assembleQueue(
        rows: List<DraftQueueItemResult>,
        perRow: List<List<RankedPlayerResult>>,
        bestAtMap: Map<String, String>,
    ): List<QueueItem> {
        // The claimed set is shared across the whole pass, so row order decides who wins. If a
        // concrete row for player A comes first and A tops a later Best Available pool, that row
        // resolves to the next unclaimed candidate.
        val claimed = HashSet<String>()
        return rows.mapIndexed { index, row ->
            val bestAvailable = bestAvailableToken(row)
            if (bestAvailable == null) {
                // Concrete-pick row: unchanged rendering, but still counts as
                // claimed so a LATER "Best Available" row can't resolve to
                // the same player.
                row.playerId?.let { claimed += it }
                QueueItem.Player(row)
            } else {
                val top = resolveTop(
                    bestAvailable,
                    perRow[index],
                    row.queuePos,
                    claimed,
                )
                // A row that resolves to nothing claims nothing, so later rows still see the full
                // pool.
                top?.playerId?.let { claimed += it }
                QueueItem.BestAvailable(
                    row.queuePos,
                    row.playerId!!,
                    bestAvailable.position,
                    bestAvailable.rankSource,
                    rankLabel(bestAvailable.rankSource),
                    top,
                    bestAtMap[row.playerId],
                )
            }
        }
    }

    /**
     * Picks the first unclaimed candidate, preferring the nearest one queued
     * after this slot when the token asks for queue order.
     */
    private fun resolveTop(
        bestAvailable: QueueItem.BestAvailableToken,
        candidates: List<RankedPlayerResult>,
        slotQueuePos: Int?,
        claimed: Set<String>,
    ): RankedPlayerResult? {
        // Candidates without a playerId are never chosen.
        val eligible = candidates.filter { it.playerId != null && it.playerId !in claimed }
        // Without a queue-order preference or a slot position, the pool's own order decides.
        if (!bestAvailable.preferQueueOrder || slotQueuePos == null) {
            return eligible.firstOrNull()
        }
        // For example, with the slot at queuePos 3 and eligible candidates queued at 2, 5 and 7,
        // this picks 5. If none is queued after 3, it falls back to the first eligible candidate
        // in pool order.
        return eligible
            .filter { it.queuePos != null && it.queuePos!! > slotQueuePos }
            .minByOrNull { it.queuePos!! }
            ?: eligible.firstOrNull()
    }

    /**
     * The lock is held across the repository call, so overlapping lookups for one key wait instead
     * of fetching twice.
     */
    private val rankLabelMutex = Mutex()
    private val rankLabelCache = HashMap<String, String>()

    private suspend fun rankLabel(rankingKey: String): String? = rankLabelMutex.withLock {
        // The cache lives as long as the ViewModel and is keyed only by ranking key, since sport
        // and leagueId are fixed for it.
        if (rankLabelCache.containsKey(rankingKey)) {
            rankLabelCache[rankingKey]
        } else {
            val label = repository.getRankingLabel(sport, leagueId, rankingKey)
            rankLabelCache[rankingKey] = label
            label
        }
    }
}
