/*
 * Response wrapper whose data list of collection items is non-null.
 */
package com.renvivex.sports.fantasy.data.hub

data class HubCollectionItems(
    val data: List<HubCollectionItem>,
)
