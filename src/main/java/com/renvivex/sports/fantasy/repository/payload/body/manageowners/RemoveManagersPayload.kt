/*
 * Groups several DeleteOwner entries so they go out as one request.
 */
package com.renvivex.sports.fantasy.repository.payload.body.manageowners

data class RemoveManagersPayload(
	val owners: List<DeleteOwner>
)
