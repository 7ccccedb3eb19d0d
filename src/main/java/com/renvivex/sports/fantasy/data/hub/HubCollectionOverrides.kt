/*
 * Optional per-item replacement title; HubCollectionItem prefers it when nonempty.
 */
package com.renvivex.sports.fantasy.data.hub

data class HubCollectionOverrides(
    val title: String?,
)
