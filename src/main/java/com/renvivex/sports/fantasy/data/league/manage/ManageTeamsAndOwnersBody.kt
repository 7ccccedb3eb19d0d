/*
 * Extends ApiResponseBody with a profile, a contact list, a sport and a League; bulk_invite_open
 * defaults to false.
 */
package com.renvivex.sports.fantasy.data.league.manage

import com.renvivex.sports.fantasy.data.ApiResponseBody

class ManageTeamsAndOwnersBody: ApiResponseBody() {
    var bulk_invite_open: Boolean = false
    var profile: Profile? = null
    var contacts: MutableList<Contact> = mutableListOf()
    var sport: String? = null
    var league: League? = null
}
