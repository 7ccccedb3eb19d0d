package com.renvivex.sports.fantasy.data.draft.preconnect

/**
 * Where the draft room socket lives. The port is text, e.g. "443".
 */
class ServerConfig {
    var host: String? = null
    var port: String? = null
}
