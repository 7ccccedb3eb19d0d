/*
 * Holds editable draft order settings and turns them into a DraftOrderPayload serialized through
 * toJsonString; draft_order_approved stays here and is not sent.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

data class DraftOrderState(
    val picks: List<String>? = arrayListOf(),
    val source: String? = null,
    val type: String? = null,
    val generate_new_order: Boolean = false,
    val draft_order_approved: Boolean = false,
) {
    /**
     * With source "random" the picks are sent as null, otherwise as a copy of the list; the flag
     * becomes a string, so true gives "1".
     */
    fun toPayload() = DraftOrderPayload(
        picks = if (source == "random") null else picks?.toList(),
        source = source,
        type = type,
        generate_new_order = if (generate_new_order) "1" else "0"
    ).toJsonString()
}
