/*
 * Groups the server, draft and summary sections of a pre-connect payload and renders them as a
 * bracketed, tab-indented text block. Each section is printed only when it is non-null, so a
 * payload with no sections renders as the header and the braces alone.
 */
package com.renvivex.sports.fantasy.data.draft.preconnect

class Payload {
    var server_config: ServerConfig? = null
    var draft_config: DraftConfig? = null
    var summary_state: SummaryState? = null

    override fun toString(): String {
        val sb = StringBuilder("[Payload]\n{\n")
        if (server_config != null) {
            sb.append("\tServer Config:\n")
                    .append("\t\thost: ").append(server_config!!.host)
                    .append(" port: ").append(server_config!!.port)
                    .append("\n")
        }

        if (draft_config != null) {
            sb.append("\tDraft Config:\n\t\tNum Rounds:")
                    .append(draft_config!!.rounds)
                    .append(" Type: ").append(draft_config!!.type)
                    .append(" Time Limit: ").append(draft_config!!.time_limit)
                    .append("\n")
        }

        // The summary section ends without a newline, so the closing brace line supplies it.
        if (summary_state != null) {
            sb.append("\tSummary State:\n\t\t Order Type: ").append(summary_state!!.order_type)
                    .append(" State: ").append(summary_state!!.state)
                    .append("Round: ").append(summary_state!!.round)
        }
        sb.append("\n}")
        return sb.toString()
    }
}
