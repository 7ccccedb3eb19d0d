/*
 * Response body whose joined_mockdraft result is kept as nullable text.
 */
package com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails

import com.renvivex.sports.fantasy.data.ApiResponseBody

class JoinMockDraftBody : ApiResponseBody() {
    var joined_mockdraft: String? = null
}
