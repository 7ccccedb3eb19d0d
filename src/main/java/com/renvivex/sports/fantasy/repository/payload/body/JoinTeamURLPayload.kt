/*
 * Carries the request body for joining a team. The companion constants supply the values used for
 * action, and the optional fields default to null.
 */
package com.renvivex.sports.fantasy.repository.payload.body

data class JoinTeamURLPayload(
	val action : String,
	val source : String? = null,
	val team_id : String,
	val owner_id : String? = null,
	val keep_history: Int? = null,
	){
	companion object {
		const val ADD_OWNER = "add_owner"
		const val REPLACE_OWNER = "replace_owner"
		const val ADD_CO_OWNER = "add_co_owner"
	}
}
