/*
 * Event payloads for draft central; EnterPendingDraftEvent carries the draft that the activity
 * opens.
 */
package com.renvivex.sports.fantasy.ui.draftcentral

import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraft

class Events {
    class JoinMockDraftsRequestEvent(
        val mockTeamId: String,
        val teamName: String?
    )

    class EnterPendingDraftEvent(val pendingDraft: PendingDraft)
    class QuitMockDraftsRequestEvent
}
