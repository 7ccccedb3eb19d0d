/*
 * Groups add/drop entries into pending, pending approval and completed lists, with faab deadline
 * and reorder values.
 */
package com.renvivex.sports.fantasy.repository.roster

/**
 * The lists default to empty but stay nullable, so callers still need null checks.
 */
data class PendingAddDrops(
    val policy: String? = null,
    val pending: List<PendingAddDrop>? = emptyList(),
    val pending_approval: List<PendingAddDrop>? = emptyList(),
    val completed: List<PendingAddDrop>? = emptyList(),
    val faab_deadline: String? = null,
    val faab_locked: String? = null,
    val faab_deadline_display: String? = null,
    val can_reorder: String? = null
)
