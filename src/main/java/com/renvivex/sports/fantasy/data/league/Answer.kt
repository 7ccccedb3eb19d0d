/*
 * Holds one answer's value and its vote count, both as text.
 */
package com.renvivex.sports.fantasy.data.league

class Answer {
    var value: String? = null
    var votes: String? = null
}
