package com.renvivex.sports.fantasy.ui.commissionertools.invite.manage

import com.renvivex.sports.fantasy.data.league.manage.owners.Option

/**
 * One row of the manage-team owner list: a listed owner (name, email, id, invite state and the
 * actions the server allows for it) or a pending invite, which carries only an email.
 */
class OwnerEntry {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var inviteState: String? = null
    var actionOptions: List<Option>? = null
    var pending: Boolean = false

    val isPending: Boolean
        get() = pending
}
