/*
 * Date text with a timezone; HubCollectionItem reads only the date field.
 */
package com.renvivex.sports.fantasy.data.hub

data class HubDate(
    val timezone: String?,
    val date: String?,
)
