/*
 * Holds one league content item as nullable fields, most of them strings even where they carry
 * counts, flags or timestamps. It has both single and list forms for add/drops and trades. List
 * fields default to empty lists rather than null, but callers can still pass null explicitly.
 */
package com.renvivex.sports.fantasy.data.league

data class Content(
    val is_private: String? = null,
    val author_name: String? = null,
    val num_replies: String? = null,
    val replies: List<Reply>? = listOf(),
    val pinned: String? = null,
    val views: String? = null,
    val to: String? = null,
    val synopsis: String? = null,
    val years: List<String>? = listOf(),
    val has_truncated_synopsis: String? = null,
    val id: String? = null,
    val subject: String? = null,
    val modified: String? = null,
    val created: String? = null,
    val reply_ids: List<String>? = listOf(),
    val type: String? = null,
    val author_logo: String? = null,
    val author_team: String? = null,
    val body: String? = null,
    val add_drop: AddDrop? = null,
    val trade: Trade? = null,
    val add_drops: List<AddDrop>? = listOf(),
    val trades: List<Trade>? = listOf(),
    val power_rankings: List<PowerRanking>? = listOf(),
    val photo: String? = null,
    val caption: String? = null,
    val answers: List<Answer>? = listOf(),
    val question: String? = null,
    val video: String? = null
) {
    /**
     * Constant type names: two singular kinds and two batch kinds, echoing the add_drop/trade
     * fields and their plural lists.
     */
    companion object {
        const val TYPE_ADD_DROP = "add_drop"
        const val TYPE_BATCH_ADD_DROPS = "batch_add_drops"
        const val TYPE_BATCH_TRADES = "batch_trades"
        const val TYPE_TRADE = "trade"
    }
}
