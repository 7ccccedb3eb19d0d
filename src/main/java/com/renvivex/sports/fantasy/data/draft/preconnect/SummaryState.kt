/*
 * Holds a draft's summary state entirely as nullable strings, among them the order type, round
 * count, current round and pick, and on-clock and on-deck team ids. Numeric values stay as text,
 * and DraftPreConnectBody parses rounds into an integer.
 */
package com.renvivex.sports.fantasy.data.draft.preconnect

class SummaryState {
    var order_type: String? = null
    var rounds: String? = null
    var currenttime: String? = null
    var onclockteamid: String? = null
    var currenthirestime: String? = null
    var timestamp_current_pick_clock_was_started: String? = null
    var onautopilot: String? = null
    var round: String? = null
    var pick: String? = null
    var opick: String? = null
    var state: String? = null
    var ondeckteamid: String? = null
    var deadline: String? = null
    var upcomingorder: String? = null
    var use_robot: String? = null
    var ownerspresent: String? = null
    var teamspresent: String? = null
}
