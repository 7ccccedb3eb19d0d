/*
 * Extends ApiResponseBody with a single DraftManagement, null until set.
 */
package com.renvivex.sports.fantasy.data.draftmanagement

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DraftManagementBody : ApiResponseBody()
{
    var draft_management: DraftManagement? = null
}
