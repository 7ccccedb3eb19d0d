/*
 * Extends ApiResponseBody with a single DraftOrder, null until set.
 */
package com.renvivex.sports.fantasy.data.draftmanagement

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DraftOrderBody : ApiResponseBody()
{
    var draft_order: DraftOrder? = null
}
