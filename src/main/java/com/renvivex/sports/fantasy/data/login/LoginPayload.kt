package com.renvivex.sports.fantasy.data.login

/**
 * The login payload is the one the repository builds its JSON from.
 */
typealias LoginPayload = com.renvivex.sports.fantasy.repository.payload.LoginPayload
