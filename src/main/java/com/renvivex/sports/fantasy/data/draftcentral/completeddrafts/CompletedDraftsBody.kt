/*
 * Response body listing completed drafts. The list starts empty, so it can be iterated before
 * anything is assigned.
 */
package com.renvivex.sports.fantasy.data.draftcentral.completeddrafts

import com.renvivex.sports.fantasy.data.ApiResponseBody

class CompletedDraftsBody : ApiResponseBody() {
    var completed_drafts: List<CompletedDraft> = ArrayList()
}
