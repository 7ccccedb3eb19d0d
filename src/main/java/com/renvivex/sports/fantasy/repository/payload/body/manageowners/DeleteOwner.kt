/*
 * Names one owner to remove from a team; delete_owner defaults to "1".
 */
package com.renvivex.sports.fantasy.repository.payload.body.manageowners

data class DeleteOwner(
	val team_id: String,
	val id: String,
	val delete_owner: String = "1")
