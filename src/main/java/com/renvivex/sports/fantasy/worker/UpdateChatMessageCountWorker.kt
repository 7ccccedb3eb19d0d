package com.renvivex.sports.fantasy.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renvivex.sports.fantasy.repository.ChatClientV2
import com.renvivex.sports.fantasy.util.Logger
import javax.inject.Inject

/**
 * Older app: enqueued after the user's teams are saved. The legacy AppComponent member-injects
 * its ChatClientV2 (inject(UpdateChatMessageCountWorker)). No ChatClientV2 call in this tree
 * returns unread message counts, so there is nothing to fetch and the work ends at once.
 */
class UpdateChatMessageCountWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    @Inject
    lateinit var chatClientV2: ChatClientV2

    override fun doWork(): Result {
        Logger.d("@Worker - UpdateChatMessageCountWorker.doWork")
        return Result.success()
    }
}
