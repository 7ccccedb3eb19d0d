/*
 * Holds a raw message with its parameters and labels; only raw_msg_params has a default, an empty
 * list.
 */
package com.renvivex.sports.fantasy.repository.player

data class NextGamePPGRawMessage(
    val raw_msg_params: List<String> = emptyList(),
    val highlight: String?,
    val short_label: String?,
    val raw_msg: String?,
    val label: String?
)
