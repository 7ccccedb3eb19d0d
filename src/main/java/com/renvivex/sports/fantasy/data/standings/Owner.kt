/*
 * Holds an owner's name, id and commissioner value, each an optional string.
 */
package com.renvivex.sports.fantasy.data.standings

data class Owner(
  val commissioner: String? = null,
  val name: String? = null,
  val id: String? = null
)
