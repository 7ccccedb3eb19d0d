/*
 * Response body holding the pending drafts list, which defaults to an empty list.
 */
package com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts

import com.renvivex.sports.fantasy.data.ApiResponseBody

class PendingDraftsBody : ApiResponseBody() {
    var pending_drafts: List<PendingDraft> = ArrayList()
}
