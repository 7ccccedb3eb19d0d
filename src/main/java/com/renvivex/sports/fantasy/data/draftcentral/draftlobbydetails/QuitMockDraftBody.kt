/*
 * Response body whose quit_mockdraft result is kept as nullable text.
 */
package com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails

import com.renvivex.sports.fantasy.data.ApiResponseBody

class QuitMockDraftBody : ApiResponseBody() {
    var quit_mockdraft: String? = null
}
