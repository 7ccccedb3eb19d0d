/*
 * Response body holding the list of mock drafts, which defaults to empty.
 */
package com.renvivex.sports.fantasy.data.draftcentral.mockdrafts

import com.renvivex.sports.fantasy.data.ApiResponseBody

class MockDraftsBody : ApiResponseBody() {
    var mockdrafts: List<MockDraft> = ArrayList()
}
