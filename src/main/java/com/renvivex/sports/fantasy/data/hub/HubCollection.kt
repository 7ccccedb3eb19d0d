/*
 * Wraps a single HubCollectionItems value as the collection's items.
 */
package com.renvivex.sports.fantasy.data.hub

data class HubCollection(val items: HubCollectionItems)
